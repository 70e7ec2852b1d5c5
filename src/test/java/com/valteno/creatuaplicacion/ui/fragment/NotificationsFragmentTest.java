/*
 * Two tests drive the Notifications section through the real MainActivity, in list and detail. One
 * test fills its rows from the backend server's data; the other fills them from pushes stored
 * earlier by the messaging service, with the server stopped. The shared helpers must run in order:
 * openNotifications lays out the list, openRow clicks a laid-out row and returns the detail
 * Activity, and assertShows checks its texts. waitWithClock also advances the main looper for work
 * that runs after a delay.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import static com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingServiceTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import backend.BackendServer;
import com.google.gson.JsonParser;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The Notifications section from the drawer, its rows and their detail screen. */
public class NotificationsFragmentTest extends AppTestBase {

    @Test
    public void loggedUserSeesTheServersNotificationsWithImageAndPdf() throws IOException {
        // The user's app id of 73 matches the idApp of the notification added below, so the list
        // can be expected to include that row.
        User user = new User();
        user.setEmail("cliente@demo-shop.example");
        user.setAppId(73);
        new LoggedUserFacade(RuntimeEnvironment.getApplication()).insertLoggedUser(user);
        // The row is added to the server data before the activity starts. It is type 3 with a .pdf
        // path, so it becomes a fourth, PDF row.
        BackendServer.data().getAsJsonArray("notificaciones").add(new JsonParser().parse("{\"id\": 4, \"idApp\": 73,"
                + " \"titulo\": \"Carta\", \"descripcion\": \"La carta de enero.\", \"ruta\": \"carta-enero.pdf\", \"tipo\": 3, \"fecha\": \"13/12/2024 10:00\"}"));
        MainActivity main = startMainActivity();
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("Novedades"));
        RecyclerView list = openNotifications(main, 4);
        // Each row gives two texts, title then date, so four rows yield these eight strings in
        // server order.
        assertEquals(Arrays.asList("Horario de Navidad", "10/12/2024 09:00", "Nuevo escaparate",
                "11/12/2024 10:00", "Folleto de ofertas", "12/12/2024 10:00", "Carta", "13/12/2024 10:00"), texts(list));

        Activity image = openRow(main, list, 1);
        assertShows(image, "Nuevo escaparate", "Ven a ver el escaparate navideño.");
        ImageView imageView = (ImageView) image.findViewById(R.id.notification_detail_imageView);
        // The condition passes only once a decoded bitmap 480 pixels wide is in the view. A
        // placeholder drawable that is not a BitmapDrawable fails it.
        waitWithClock(() -> imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth() == 480);

        Activity pdf = openRow(main, list, 2);
        assertShows(pdf, "Folleto de ofertas", "Descarga el folleto de ofertas de diciembre.");
        PDFViewPager pager = (PDFViewPager) pdf.findViewById(R.id.notification_detail_pdfViewPager);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The file is looked up under the notification's path inside the app's PDF directory. If
        // it is missing, readAllBytes throws and the test fails.
        assertTrue(downloadedPdf("folleto-diciembre.pdf").contains("(Documento folleto-diciembre.pdf)"));

        // Each PDF notification gets its own file.
        Activity letter = openRow(main, list, 3);
        waitUntil(() -> ((PDFViewPager) letter.findViewById(R.id.notification_detail_pdfViewPager)).getAdapter() != null);
        assertTrue(downloadedPdf("carta-enero.pdf").contains("(Documento carta-enero.pdf)"));

        // Opened again, the PDF comes from the device, not the server.
        BackendServer.stop();
        Activity again = openRow(main, list, 2);
        // The server is stopped, so a page count of 1 can only come from the file saved on the
        // first open of this row.
        assertEquals(1, ((PDFViewPager) again.findViewById(R.id.notification_detail_pdfViewPager)).getAdapter().getCount());
    }

    @Test
    public void withoutNetworkTheStoredPushesAreListed() {
        CCFirebaseMessagingService service =
                Robolectric.buildService(CCFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("id", "31", "title", "Cerrado por inventario", "type", "1", "message", "El lunes 3."));
        service.onMessageReceived(message("id", "32", "title", "Nuevas rebajas", "type", "1", "message", "Desde el día 7."));
        MainModule.forceClearAllCaches(null);
        BackendServer.stop();

        MainActivity main = startMainActivity();
        RecyclerView list = openNotifications(main, 2);
        assertTrue(texts(list).containsAll(Arrays.asList("Cerrado por inventario", "Nuevas rebajas")));
        // The division assumes two texts per row. For example, if the list reads title, text,
        // title, text and "Nuevas rebajas" sits at index 2, it is row 1.
        int row = texts(list).indexOf("Nuevas rebajas") / 2;
        assertShows(openRow(main, list, row), "Nuevas rebajas", "Desde el día 7.");
    }

    private static String downloadedPdf(String path) throws IOException {
        File file = new File(((App) RuntimeEnvironment.getApplication()).getPdfDirectory(), path);
        // The bytes are decoded as US-ASCII, so only the ASCII marker text inside the PDF is
        // compared.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
    }

    static RecyclerView openNotifications(MainActivity main, int rows) {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.menu_item_notifications));
        idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        // Waiting for the exact row count keeps a half-filled adapter from passing. If the count
        // never matches, waitUntil fails the test.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // A RecyclerView makes no child views until it is measured and laid out. Without this
        // step, openRow's getChildAt would return null. Only rows that fit in 1920 pixels become
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static Activity openRow(MainActivity main, RecyclerView list, int position) {
        // The position indexes the laid-out children, not adapter items.
        list.getChildAt(position).performClick();
        return startNextActivity(main);
    }

    static void assertShows(Activity activity, String... texts) {
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The message lists every shown text, so a failure reveals what was on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    /** Picasso hands over decoded images after a delay, so the clock must move too. */
    static void waitWithClock(BooleanSupplier condition) {
        // Each poll moves the main looper clock by 100 ms before the check. A result posted after
        // a 300 ms delay is therefore seen by the third poll.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
