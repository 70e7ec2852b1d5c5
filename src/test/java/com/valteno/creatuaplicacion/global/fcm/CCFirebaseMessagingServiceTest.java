/*
 * Builds the messaging service on its own through Robolectric, with no activity open. It feeds the
 * service two data messages: a plain one with id, title, type and message, and an offer with only
 * a title and idoferta. For each, it reads the last notification posted and checks the title, the
 * text and the saved target intent. It then confirms both titles were stored in SQLite, and that
 * launching the detail activity from the first intent shows that notification's text.
 */
package com.valteno.creatuaplicacion.global.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.db.GetNotificationDBImpl;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push arrives while no screen of the app is open (Firebase starts only the service). */
public class CCFirebaseMessagingServiceTest extends AppTestBase {

    @Test
    public void pushesAreStoredShownAndOpenTheirScreens() {
        CCFirebaseMessagingService service =
                Robolectric.buildService(CCFirebaseMessagingService.class).create().get();

        // With no offer id, tapping this notification opens NotificationDetailActivity carrying
        // the payload id.
        service.onMessageReceived(message("id", "21", "title", "Horario de verano", "type", "1",
                "message", "Abrimos de 9:00 a 15:00."));
        Notification plain = lastShown();
        assertEquals("Horario de verano", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Abrimos de 9:00 a 15:00.", plain.extras.getString(Notification.EXTRA_TEXT));
        Intent openPlain = shadowOf(plain.contentIntent).getSavedIntent();
        assertEquals(NotificationDetailActivity.class.getName(), openPlain.getComponent().getClassName());
        // The payload id arrives as a long extra; the default is 0, so 21 shows it was passed.
        assertEquals(21, openPlain.getLongExtra("notificationId", 0));

        service.onMessageReceived(message("title", "2x1 en camisetas", "idoferta", "5"));
        Notification offer = lastShown();
        // For an offer, the app name becomes the title and the payload title becomes the text.
        assertEquals(service.getString(R.string.app_name), offer.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("2x1 en camisetas", offer.extras.getString(Notification.EXTRA_TEXT));
        Intent openOffer = shadowOf(offer.contentIntent).getSavedIntent();
        assertEquals(OfferDetailActivity.class.getName(), openOffer.getComponent().getClassName());
        // idoferta becomes the offerId long extra.
        assertEquals(5, openOffer.getLongExtra("offerId", 0));

        // Compared as sets, so row order doesn't matter; it also shows offers are stored as well
        // as plain notifications.
        assertEquals(new HashSet<>(Arrays.asList("Horario de verano", "2x1 en camisetas")),
                new HashSet<>(storedTitles()));

        // Tapping the first notification opens its detail.
        Activity detail = Robolectric.buildActivity(NotificationDetailActivity.class, openPlain).setup().get();
        // The texts are read from the decor view after setup has taken the activity through
        // create, start and resume.
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The collected texts are the failure message, so a miss shows everything that was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Horario de verano", "Abrimos de 9:00 a 15:00.")));
    }

    /**
     * Builds the payload from alternating key and value arguments; an odd count throws at
     * keyValues[i + 1].
     */
    public static RemoteMessage message(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        return new RemoteMessage("sender", data, new RemoteMessage.Notification("body"));
    }

    public static Notification lastShown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the last element as the notification just posted; an empty list would throw.
        List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.get(all.size() - 1);
    }

    /** The titles of the notifications in SQLite, read the app's way. */
    public static List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        // A flag rather than a non-empty check, so an empty table still ends the wait.
        boolean[] done = {false};
        new GetNotificationDBImpl().getNotifications(null, new GetNotifications.Listener() {
            @Override public void onSuccess(List<CNotification> notifications) {
                for (CNotification n : notifications) {
                    titles.add(n.getTitle());
                }
                done[0] = true;
            }

            @Override public void onError(Exception e) {
            }

            @Override public void onNoInternetAvailable() {
            }
        });
        waitUntil(() -> done[0]);
        return titles;
    }
}
