/*
 * Opens each list section of MainActivity from the navigation drawer against the seed data in
 * BackendServer, two items per section. It taps a row and checks the detail screen and, where
 * present, the image pager or the dialer. openFromDrawer waits for the home fragment and a
 * laid-out list, tapRow and tap click and collect the started intent, loadedImage waits for
 * Picasso to finish, and assertPagerShows starts ShowImagesPagerActivity from the captured intent.
 * Two tests edit or stop BackendServer first to reach the no-image and no-network branches.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import backend.BackendServer;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Each list section opened from the drawer of the started app, against the backend
 * stand-in's seed data (two items each), a row tapped, its detail screen and, where it has one,
 * the image pager or the dialer.
 */
public class ListSectionsTest extends AppTestBase {

    /**
     * Common prefix of the image URLs the detail screens pass to the pager.
     */
    private static final String IMAGES = "http://admin.appmaker.example/peticiones/";

    /** Starts the app, waits for its home, then taps the drawer item; returns the section's list. */
    private static RecyclerView openFromDrawer(MainActivity main, int menuItem, int rows) {
        // The drawer action fires only after MainActivity has put its first fragment in the
        // container.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) != null);
        NavigationView drawer = (NavigationView) main.findViewById(R.id.main_navigationView);
        // Runs the menu item's action as a selection would, with no flags.
        drawer.getMenu().performIdentifierAction(menuItem, 0);
        waitUntil(() -> {
            RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
            // Waiting for both the expected item count and at least one laid-out child keeps
            // findViewHolderForAdapterPosition from returning null in tapRow.
            return list != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
        });
        return (RecyclerView) main.findViewById(R.id.recyclerView);
    }

    private static <T extends Activity> T tapRow(MainActivity main, RecyclerView list, int position) {
        // Clicks the row's item view directly, so the row must already be laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(); // ButterKnife re-enables clicks on the next main looper turn
        // startNextActivity builds the detail activity from the intent the click started.
        return startNextActivity(main);
    }

    /**
     * Returns null when the click started no activity.
     */
    private static Intent tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for Picasso to put its picture (not a 48 px placeholder) in the view. */
    private static Bitmap loadedImage(ImageView view) {
        // Wall-clock deadline of 10 seconds; the looper's clock is advanced separately below.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Picasso batches its results with a delay on the (fake) clock: let it pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Drawable drawable = view.getDrawable();
            // A bitmap 48 px wide or narrower is taken as the placeholder, so the loop keeps
            // waiting.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() > 48) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            if (System.currentTimeMillis() > end) {
                // After the deadline the last drawable is reported, e.g. the placeholder still in
                // place.
                throw new AssertionError("image not loaded: " + drawable);
            }
        }
    }

    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void assertPagerShows(Intent pagerIntent, String imageUrl) {
        // The intent carries exactly one image URL.
        assertEquals(Arrays.asList(imageUrl), pagerIntent.getStringArrayListExtra("images"));
        // Starts the pager from the captured intent, since tap only recorded it.
        ShowImagesPagerActivity pager = Robolectric.buildActivity(ShowImagesPagerActivity.class, pagerIntent).setup().get();
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.show_images_viewPager);
        // One page, shown from index 0.
        assertEquals(1, viewPager.getAdapter().getCount());
        assertEquals(0, viewPager.getCurrentItem());
    }

    @Test
    public void newsListOpensTheTappedItemAndItsImageInThePager() {
        MainActivity main = startMainActivity();
        RecyclerView list = openFromDrawer(main, R.id.menu_item_news, 2);
        assertTrue(texts(list).containsAll(Arrays.asList("Abrimos los domingos de diciembre", "Nueva sección de productos ecológicos")));

        // Position 1 is the second seed item.
        Activity detail = tapRow(main, list, 1);
        assertEquals(Arrays.asList("Nueva sección de productos ecológicos", "Published: el 15/11/2024 a las 18:30",
                "Ya puedes encontrar fruta y verdura ecológica de productores locales."), screen(detail));
        loadedImage((ImageView) detail.findViewById(R.id.news_detail_iv_image));
        // Tapping the loaded image opens the pager on this item's image URL.
        assertPagerShows(tap(detail, R.id.news_detail_iv_image), IMAGES + "get-image-noticia/2/");
    }

    /** A news item without image or date: the app logo instead, no date line, no pager. */
    @Test
    public void newsWithoutImageOrDateShowsTheAppLogo() {
        // path and fechaNoticia of the first news item are blanked before the app starts, so the
        // list and detail are built from the edited item.
        JsonObject first = BackendServer.data().getAsJsonArray("noticias").get(0).getAsJsonObject();
        first.addProperty("path", "");
        first.addProperty("fechaNoticia", "");
        MainActivity main = startMainActivity();
        RecyclerView list = openFromDrawer(main, R.id.menu_item_news, 2);
        // The row still shows a picture larger than the placeholder: the app logo.
        loadedImage((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_iv_image));

        Activity detail = tapRow(main, list, 0);
        // Only title and body appear: an empty date produces no date line.
        assertEquals(Arrays.asList("Abrimos los domingos de diciembre",
                "Durante todo diciembre abrimos también los domingos de 10:00 a 14:00."), screen(detail));
        loadedImage((ImageView) detail.findViewById(R.id.news_detail_iv_image));
        // Null: tapping the logo starts no pager.
        assertNull(tap(detail, R.id.news_detail_iv_image));
    }

    @Test
    public void eventsListOpensTheTappedEventWithItsImageInProportion() {
        MainActivity main = startMainActivity();
        RecyclerView list = openFromDrawer(main, R.id.menu_item_events, 2);
        // Each event row splits its date into weekday, day number and month name.
        assertTrue(texts(list).containsAll(Arrays.asList("Sábado", "14", "Diciembre", "Cata de aceites", "21", "Mercadillo navideño")));

        Activity detail = tapRow(main, list, 1);
        assertTrue(screen(detail).containsAll(Arrays.asList("Mercadillo navideño", "21/12/2024", "11:00",
                "Puestos de artesanía y dulces navideños en la puerta de la tienda.")));
        // The event's 480x320 picture, drawn across the 320 px screen, keeps its proportions.
        Bitmap picture = loadedImage((ImageView) detail.findViewById(R.id.event_detail_iv_image));
        assertEquals(320, picture.getWidth());
        // Scaling 480x320 to a width of 320 gives a height of 320 × 320 / 480 = 213.33, kept as
        // 213.
        assertEquals(213, picture.getHeight());
        assertPagerShows(tap(detail, R.id.event_detail_iv_image), IMAGES + "get-image-evento/2/");
    }

    @Test
    public void offersListOpensTheTappedOffer() {
        MainActivity main = startMainActivity();
        RecyclerView list = openFromDrawer(main, R.id.menu_item_offers, 2);
        // The list prints prices with one decimal (9.9 €); the detail below uses two (9.90 €).
        assertTrue(texts(list).containsAll(Arrays.asList("Aceite de oliva 1 l", "Queso curado", "9.9 €", "12.0 €")));

        Activity detail = tapRow(main, list, 1);
        assertEquals(Arrays.asList("Queso curado", "9.90 €", "12.00 €", "Cuña de queso curado de oveja, 500 g."), screen(detail));
        loadedImage((ImageView) detail.findViewById(R.id.offer_detail_iv_image));
    }

    @Test
    public void couponsListOpensTheTappedCoupon() {
        MainActivity main = startMainActivity();
        RecyclerView list = openFromDrawer(main, R.id.menu_item_coupons, 2);
        assertTrue(texts(list).containsAll(Arrays.asList("10% en frutería", "2x1 en pan", "1.6 €", "3.2 €")));

        Activity detail = tapRow(main, list, 1);
        // The coupon detail shows its two figures without the euro sign.
        assertEquals(Arrays.asList("2x1 en pan", "1.6", "3.2", "Lleva dos barras de pan de masa madre y paga una."), screen(detail));
        loadedImage((ImageView) detail.findViewById(R.id.coupon_detail_iv_image));
    }

    @Test
    public void guardsListOpensTheTappedGuardWhoseTelephoneStartsTheDialer() {
        MainActivity main = startMainActivity();
        RecyclerView list = openFromDrawer(main, R.id.menu_item_guards, 2);
        assertTrue(texts(list).containsAll(Arrays.asList("Farmacia Central, Plaza Mayor 3", "De 09:00 a 22:00 ininterrumpido",
                "Farmacia del Puente, Calle del Río 8", "De 09:00 a 14:00 y de 16:00 a 22:00")));

        // The detail's date is the guard's start date, 09/12/2024.
        Activity detail = tapRow(main, list, 1);
        assertTrue(screen(detail).containsAll(Arrays.asList("Lunes", "09", "Diciembre", "Farmacia del Puente, Calle del Río 8", "910000011")));
        // The phone text on the guard detail starts ACTION_DIAL with a tel: URI.
        Intent dial = tap(detail, R.id.guard_detail_tv_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:910000011", dial.getDataString());
    }

    @Test
    public void blogListOpensTheTappedPost() {
        MainActivity main = startMainActivity();
        RecyclerView list = openFromDrawer(main, R.id.menu_item_blog, 2);
        assertTrue(texts(list).containsAll(Arrays.asList("Cómo conservar la fruta", "Recetas con calabaza")));

        Activity detail = tapRow(main, list, 1);
        assertEquals(Arrays.asList("Recetas con calabaza", "Published: el 28/11/2024 a las 17:00",
                "Tres recetas sencillas de temporada: crema, bizcocho y calabaza asada."), screen(detail));
        loadedImage((ImageView) detail.findViewById(R.id.blog_post_detail_iv_image));
    }

    /** The network gone after the start: the offers screen says so and lists nothing. */
    @Test
    public void offersWithoutNetworkSayNoInternet() {
        MainActivity main = startMainActivity();
        // Waiting for the home fragment first means the app started while BackendServer was still
        // running.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) != null);
        BackendServer.stop();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.main_navigationView);
        drawer.getMenu().performIdentifierAction(R.id.menu_item_offers, 0);
        // The offers section reports the failed request on screen.
        waitUntil(() -> screen(main).contains("No internet connection"));
        // The list stays empty.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
