/*
 * Opens the about-us section and checks the texts filled from the company data, the two-image
 * pager, the seven-row schedule dialog and the image viewer that a tapped pager page opens. Each
 * stage waits for asynchronous loading before tapping: first the adapter, then a drawable in the
 * first page.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.Sections;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AboutUsTest extends AppTestBase {

    @Test
    public void companyTextImagesSchedulesAndTappedImage() {
        MainActivity activity = startMainActivity();
        AboutUsFragment about = Sections.open(activity, R.id.menu_item_about_us);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.about_us_viewPager);
        // The pager gets its adapter only once the company data has arrived.
        waitUntil(() -> pager.getAdapter() != null);

        // The assertions below rely on the order of the collected texts: index 0 is the header
        // block of name, address and e-mail.
        List<String> shown = texts(about.getView());
        assertEquals("Demo Shop\n\nCalle Mayor 12\n\nhola@demo-shop.example", shown.get(0));
        assertEquals("Demo Shop es una tienda de barrio con productos frescos y de temporada desde 1998.", shown.get(1));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("910000001", "https://www.facebook.com/demoshop",
                "https://twitter.com/demoshop", "http://admin.sample-host.example/peticiones/web/73/")));
        assertEquals(2, pager.getAdapter().getCount());
        // Picasso hands finished images on after a short delay, counted on the test's clock.
        waitUntil(() -> {
            // Each poll advances the main looper's clock by 100 ms, so delayed work gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((ImageView) pager.getChildAt(0)).getDrawable() != null;
        });

        Sections.tap(activity.findViewById(R.id.about_us_btn_timetable));
        AlertDialog schedules = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) schedules.findViewById(R.id.recyclerView);
        // Seven rows, one per day of the week, starting with Monday.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("[Lunes, 09:00 - 14:00, 17:00 - 20:30]", texts(rows.getChildAt(0)).toString());
        // Saturday, at row index 5, has no afternoon shift: its second range prints as an empty
        // start and end around " - ".
        assertEquals("[Sábado, 10:00 - 14:00,  - ]", texts(rows.getChildAt(5)).toString());
        Sections.tap(schedules.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button dismisses the dialog.
        assertFalse(schedules.isShowing());

        // The pager lays out its pages in order: the second child is the second image.
        Sections.tap(pager.getChildAt(1));
        ShowImagesPagerActivity images = startNextActivity(activity);
        assertEquals(Arrays.asList("http://admin.sample-host.example/peticiones/get-image-empresa/1/",
                        "http://admin.sample-host.example/peticiones/get-image-empresa/2/"),
                images.getIntent().getStringArrayListExtra("images"));
        ViewPager imagesPager = (ViewPager) images.findViewById(R.id.show_images_viewPager);
        assertEquals(2, imagesPager.getAdapter().getCount());
        // The viewer opens at index 1, the page that was tapped.
        assertEquals(1, imagesPager.getCurrentItem());
    }
}
