/*
 * Drives a push message through CCFirebaseMessagingService, then opens NotificationDetailActivity
 * with the intent its notification carries. It then forces the pre-Lollipop branch and checks that
 * the PDF button hands the file to a viewer app. The notification's intent links the two steps:
 * whatever extras the service puts on it are what the activity and its presenter read.
 */
package com.valteno.creatuaplicacion.ui.activity;

import static com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingServiceTest.lastShown;
import static com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingServiceTest.message;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import backend.BackendServer;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationDetailActivityTest extends AppTestBase {

    /** Before Android 5 a PDF is not shown in the screen: its button hands it to a viewer app. */
    @Test
    public void beforeLollipopThePdfButtonOpensAViewer() {
        BackendServer.stop();
        // The message's key/value pairs describe a type 3 item with path carta.pdf; lastShown()
        // then returns the notification the service posted.
        Robolectric.buildService(CCFirebaseMessagingService.class).create().get().onMessageReceived(
                message("id", "40", "title", "Carta", "type", "3", "path", "carta.pdf"));
        // The content intent is a PendingIntent; its shadow gives back the Intent that a tap on
        // the notification would start.
        Intent open = shadowOf(lastShown().contentIntent).getSavedIntent();
        NotificationDetailActivity detail =
                Robolectric.buildActivity(NotificationDetailActivity.class, open).setup().get();

        // Passing the same extras again with KITKAT (API 19) makes the presenter take the
        // pre-Lollipop path, whatever SDK level the test itself runs on.
        detail.presenter.onExtrasReceived(open, Build.VERSION_CODES.KITKAT);
        View button = detail.findViewById(R.id.notification_detail_btn_open_pdf);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // getNextStartedActivity returns the intent the click started, here the viewer request.
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }
}
