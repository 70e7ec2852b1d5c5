/*
 * Checks the share dialog opened from the about-us screen: it offers only the share apps the
 * package manager reports, and tapping one starts an ACTION_SEND aimed at that package, while
 * "other" goes through the system chooser. install registers share targets before the activity
 * starts, openShareDialog reaches the dialog, and assertShared checks the intent's subject and
 * text, which come from the company data.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.Sections;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShareOptionsDialogTest extends AppTestBase {

    /** Installs an app that takes plain-text shares. */
    private static void install(String packageName) throws Exception {
        // The activity class name is built from the package name, e.g. com.whatsapp.ShareActivity.
        ComponentName share = new ComponentName(packageName, packageName + ".ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        // The activity is registered first, so the filter below is attached to a component that
        // already exists.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    private static AlertDialog openShareDialog(MainActivity activity) {
        Sections.open(activity, R.id.menu_item_about_us);
        TextView companyText = (TextView) activity.findViewById(R.id.about_us_tv_text);
        // Company data loads asynchronously, so the tap waits until the text carries the company
        // name.
        waitUntil(() -> companyText.getText().toString().startsWith("Demo Shop"));
        // The share button of the screen is the company text.
        Sections.tap(companyText);
        // Returns the most recent AlertDialog, which is the share dialog the tap just opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void assertShared(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The target package must match the tapped app; passing null asserts that no package is
        // set.
        assertEquals(packageName, intent.getPackage());
        assertEquals("Demo Shop", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Calle Mayor 12", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offersOnlyInstalledAppsAndSharesThroughTheChosenOne() throws Exception {
        install("com.whatsapp");
        install("com.twitter.android");
        MainActivity activity = startMainActivity();
        AlertDialog dialog = openShareDialog(activity);

        // WhatsApp is checked through its image view, Twitter and Facebook through their text
        // views; Facebook was not installed, so its option is gone.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_options_iv_whatsapp).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_options_tv_twitter).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.share_options_tv_facebook).getVisibility());

        Sections.tap(dialog.findViewById(R.id.share_options_tv_twitter));
        // Each getNextStartedActivity call consumes one started intent, so the taps and checks
        // must stay paired in this order.
        assertShared(shadowOf(activity).getNextStartedActivity(), "com.twitter.android");
        Sections.tap(dialog.findViewById(R.id.share_options_iv_whatsapp));
        assertShared(shadowOf(activity).getNextStartedActivity(), "com.whatsapp");
    }

    @Test
    public void withNoneInstalledOnlyOtherAppsIsOfferedThroughTheChooser() {
        MainActivity activity = startMainActivity();
        AlertDialog dialog = openShareDialog(activity);

        assertEquals(View.GONE, dialog.findViewById(R.id.share_options_tv_whatsapp).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.share_options_tv_twitter).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.share_options_tv_facebook).getVisibility());
        Sections.tap(dialog.findViewById(R.id.share_options_tv_other));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT, and that inner intent names
        // no package.
        assertShared(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
    }
}
