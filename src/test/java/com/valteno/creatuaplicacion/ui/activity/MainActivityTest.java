/*
 * Checks the main screen against the backend's seeded JSON data, which each test edits before
 * starting the app. The design block sets title colours, font, home template and the shop switch,
 * and each section has an order, an active flag and a name. startApp waits for the expected home
 * fragment, and sectionsShown reads section names from it whether it shows a list or buttons, so
 * template, ordering and filtering can be asserted. Drawer tests drive the NavigationView menu
 * directly, log in through the user repository, and read presenter fields by reflection where a
 * screen must settle first. forceClearAllCaches is called wherever edited data must be fetched
 * anew.
 */
package com.valteno.creatuaplicacion.ui.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.fragment.*;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The app's start, the home screen and the drawer, against the backend stand-in. */
public class MainActivityTest extends AppTestBase {

    /**
     * Seeded section names in their default order; button templates show a prefix of this list.
     */
    private static final List<String> SEED_ORDER = asList("Quiénes somos", "Novedades", "Agenda", "Ofertas");

    @Test
    public void startStylesTheScreenShowsSectionsInOrderAndOpensATappedOne() {
        // Sets the header text colour that the toolbar title must take.
        design().addProperty("colorLetraCabecera", "#FFEB3B");
        section(3).addProperty("orden", 0);          // Ofertas first
        section(1).addProperty("activa", false);     // Quiénes somos left out

        MainActivity app = startApp(Home1Fragment.class);

        TextView title = (TextView) app.findViewById(R.id.toolbar_title);
        assertEquals("Demo Shop", title.getText().toString());
        assertEquals(Color.parseColor("#FFEB3B"), title.getCurrentTextColor());
        // The background colour is not edited by this test, so it is the seeded design value.
        assertEquals(Color.parseColor("#C62828"), ((ColorDrawable) app.findViewById(R.id.toolbar).getBackground()).getColor());
        // assertSame passes only if the factory hands back the same Typeface instance for a path
        // as the one the title uses.
        assertSame(new FontFactory(app, new TypefaceFromAsset(app)).getTypeface("fonts/OpenSans.ttf"), title.getTypeface());
        assertEquals(View.VISIBLE, app.findViewById(R.id.ab_btn_cart).getVisibility());
        // Ofertas comes first because of its order 0, and Quiénes somos is missing because it is
        // inactive; only the first three names are compared.
        assertEquals(asList("Ofertas", "Novedades", "Agenda"), sectionsShown(shown(app)).subList(0, 3));

        tap(shown(app).getView(), "Novedades");
        assertTrue(shown(app) instanceof NewsFragment);
        // Opening a section also retitles the toolbar.
        assertEquals("News", title.getText().toString());
    }

    @Test
    public void homeFragmentIsTheOneTheDesignTemplateNames() {
        // Indexed by template number; entry 0 is unused.
        Class<?>[] homes = {null, Home1Fragment.class, Home2Fragment.class, Home3Fragment.class, Home4Fragment.class,
                Home5Fragment.class, Home6Fragment.class, Home7Fragment.class, Home8Fragment.class,
                Home9Fragment.class, Home10Fragment.class};
        // Sections each template shows: buttons up to the template's limit, 0 for a list, none for 9.
        int[] buttons = {0, 0, 0, 2, 0, 3, 3, 4, 4, 0, 3};
        for (int template = 1; template <= 10; template++) {
            design().addProperty("plantilla", template);
            // Clears caches so the edited template is read again instead of the previous round's
            // design.
            MainModule.forceClearAllCaches(null);
            List<String> shown = sectionsShown(shown(startApp(homes[template])));
            String which = "template " + template;
            if (template == 9) {
                assertEquals(which, asList(), shown);
            } else if (buttons[template] > 0) {
                assertEquals(which, SEED_ORDER.subList(0, buttons[template]), shown);
            } else {
                // List templates may show more rows than these, so only the first three are
                // compared.
                assertEquals(which, SEED_ORDER.subList(0, 3), shown.subList(0, 3));
            }
        }
    }

    @Test
    public void drawerHidesDisabledSectionsAndRenamesTheOthers() {
        section(10).addProperty("activa", false);    // Blog
        section(77).addProperty("activa", false);    // Contacto
        // With the online shop switched off, the cart button is gone from the toolbar.
        design().addProperty("tiendaOnline", false);

        MainActivity app = startApp(Home1Fragment.class);
        Menu menu = drawer(app).getMenu();

        // Besides the two disabled sections, the home and web view entries are hidden too; the
        // message names the item that failed.
        for (int id : new int[]{R.id.menu_item_home, R.id.menu_item_blog, R.id.menu_item_contact, R.id.menu_item_webview}) {
            assertFalse(menu.findItem(id).getTitle().toString(), menu.findItem(id).isVisible());
        }
        assertTrue(menu.findItem(R.id.menu_item_news).isVisible());
        // Visible entries take their titles from the section names in the data.
        assertEquals("Novedades", menu.findItem(R.id.menu_item_news).getTitle().toString());
        assertEquals("Quiénes somos", menu.findItem(R.id.menu_item_about_us).getTitle().toString());
        assertEquals("Catálogo", menu.findItem(R.id.menu_item_products).getTitle().toString());
        assertEquals(View.GONE, app.findViewById(R.id.ab_btn_cart).getVisibility());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        // Insertion order fixes the order in which the items are opened, ending with home.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.menu_item_about_us, AboutUsFragment.class);
        screens.put(R.id.menu_item_products, ProductFamiliesFragment.class); // the design sorts products by family
        screens.put(R.id.menu_item_events, EventsFragment.class);
        screens.put(R.id.menu_item_blog, BlogPostsFragment.class);
        screens.put(R.id.menu_item_offers, OffersFragment.class);
        screens.put(R.id.menu_item_news, NewsFragment.class);
        screens.put(R.id.menu_item_coupons, CouponsFragment.class);
        screens.put(R.id.menu_item_location, LocationLollipopFragment.class);
        screens.put(R.id.menu_item_notifications, NotificationsFragment.class);
        screens.put(R.id.menu_item_contact, ContactFragment.class);
        screens.put(R.id.menu_item_reservations, ReservationsFragment.class);
        screens.put(R.id.menu_item_appointments, AppointmentFragment.class);
        screens.put(R.id.menu_item_guards, GuardsFragment.class);
        screens.put(R.id.menu_item_surveys, SurveysFragment.class);
        screens.put(R.id.menu_item_webview, WebViewFragment.class);
        screens.put(R.id.menu_item_comments, CommentsFragment.class);
        screens.put(R.id.menu_item_profile, UserProfileFragment.class);
        screens.put(R.id.menu_item_home, Home1Fragment.class);

        MainActivity app = startApp(Home1Fragment.class);
        Menu menu = drawer(app).getMenu();
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            // Fires the item as if tapped; idle lets the fragment transaction commit before the
            // shown fragment is checked.
            menu.performIdentifierAction(screen.getKey(), 0);
            idle();
            assertEquals(menu.findItem(screen.getKey()).getTitle().toString(), screen.getValue(), shown(app).getClass());
            if (screen.getValue() == LocationLollipopFragment.class) {
                // The location screen gets its company answer before the next screen replaces it.
                Object presenter = ReflectionHelpers.getField(shown(app), "presenter");
                waitUntil(() -> ReflectionHelpers.<Company>getField(presenter, "company").hasValidCoordinates());
            }
        }
        // The register entry starts an activity instead of swapping fragments.
        menu.performIdentifierAction(R.id.menu_item_register, 0);
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutButtonAndProfileEntriesFollowTheLoginState() {
        MainActivity app = startApp(Home1Fragment.class);
        Menu menu = drawer(app).getMenu();
        assertLoggedInDrawer(app, false);

        menu.performIdentifierAction(R.id.menu_item_register, 0);
        // The request is kept so receiveResult can answer it with RESULT_OK once the login is
        // done.
        Intent registration = shadowOf(app).getNextStartedActivityForResult().intent;
        logIn("cliente@demo-shop.example", "secreto123");
        shadowOf(app).receiveResult(registration, Activity.RESULT_OK, new Intent());
        assertLoggedInDrawer(app, true);

        app.findViewById(R.id.ab_btn_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The logout dialog names the logged user's e-mail.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Cerrar sesión: cliente@demo-shop.example?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(repository().isUserLogged());
        assertLoggedInDrawer(app, false);
    }

    @Test
    public void withoutNetworkNothingLoadsAndThePushTokenIsRegisteredOnceLater() {
        // With the backend down, no home fragment appears, the title stays empty, the web view
        // entry stays visible, and no push registration is recorded.
        BackendServer.stop();
        MainActivity offline = startMainActivity();
        idleFor(1500);
        assertNull(shown(offline));
        assertEquals("", ((TextView) offline.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(drawer(offline).getMenu().findItem(R.id.menu_item_webview).isVisible());
        assertFalse(repository().isPushRegistered());

        BackendServer.start();
        MainModule.forceClearAllCaches(null);
        startApp(Home1Fragment.class);
        // Once the backend is back, a start registers the push token exactly once, and the
        // repository records that it did.
        waitUntil(() -> registrations().size() == 1 && repository().isPushRegistered());
        assertEquals(repository().getFcmToken(), registrations().get(0).getAsJsonObject().get("token").getAsString());

        // Removing the record and starting again shows that a later start sends nothing once the
        // repository marks the token as registered.
        registrations().remove(0);
        MainModule.forceClearAllCaches(null);
        startApp(Home1Fragment.class);
        idleFor(500);
        assertEquals(0, registrations().size());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject app73() {
        // The first app in the data is the one every test edits.
        return BackendServer.data().getAsJsonArray("apps").get(0).getAsJsonObject();
    }

    private static JsonObject design() {
        return app73().getAsJsonObject("diseno");
    }

    private static JsonObject section(long id) {
        // Linear search by idSeccion; an unknown id fails the test instead of returning null.
        for (JsonElement s : app73().getAsJsonArray("secciones")) {
            if (s.getAsJsonObject().get("idSeccion").getAsLong() == id) {
                return s.getAsJsonObject();
            }
        }
        throw new AssertionError("no section " + id);
    }

    private static JsonArray registrations() {
        return BackendServer.data().getAsJsonArray("registrospush");
    }

    private static UserRepository repository() {
        return MainModule.getUserRepository(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Starts MainActivity and waits until the design's home fragment shows. */
    private static MainActivity startApp(Class<?> home) {
        MainActivity app = startMainActivity();
        // Template 9 shows no sections, so only its fragment is awaited; any other home must also
        // show at least one section name.
        waitUntil(() -> home.isInstance(shown(app)) && (home == Home9Fragment.class || !sectionsShown(shown(app)).isEmpty()));
        return app;
    }

    private static Fragment shown(MainActivity app) {
        // Null until a fragment has been added to the container, as in the offline test.
        return app.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static NavigationView drawer(MainActivity app) {
        return (NavigationView) app.findViewById(R.id.main_navigationView);
    }

    /** Section names on a home fragment: its list rows, or its section buttons in button order. */
    private static List<String> sectionsShown(Fragment home) {
        View root = home.getView();
        // A fragment without a view yet yields no names.
        if (root == null) {
            return new ArrayList<>();
        }
        View list = root.findViewById(R.id.recyclerView);
        if (list != null) {
            return texts(list);
        }
        List<String> names = new ArrayList<>();
        // Buttons missing from a layout are skipped, so templates with fewer buttons give shorter
        // lists.
        for (int id : new int[]{R.id.btn_section_1, R.id.btn_section_2, R.id.btn_section_3, R.id.btn_section_4}) {
            TextView button = (TextView) root.findViewById(id);
            if (button != null) {
                names.add(button.getText().toString());
            }
        }
        return names;
    }

    /** Clicks the nearest clickable view around the text view that shows the text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs from the matching text view to its nearest ancestor with a click listener, for
        // example a row whose label is a plain text view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters only, so styled or spanned text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Searches depth first with children in order, so the first match in layout order
            // wins; null means no match.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertLoggedInDrawer(MainActivity app, boolean loggedIn) {
        Menu menu = drawer(app).getMenu();
        assertEquals(loggedIn, menu.findItem(R.id.menu_item_profile).isVisible());
        assertEquals(!loggedIn, menu.findItem(R.id.menu_item_register).isVisible());
        // When logged out, the logout button is GONE, not just invisible.
        assertEquals(loggedIn ? View.VISIBLE : View.GONE, app.findViewById(R.id.ab_btn_logout).getVisibility());
    }

    /** Logs in the way LoginPresenter does, through the repository and the stand-in. */
    private static void logIn(String email, String password) {
        User user = new User();
        user.setEmail(email);
        user.setPassword(password);
        // Token, device id and app id come from the repository so that the login matches what the
        // app itself sends.
        user.setGcmToken(repository().getFcmToken());
        user.setDeviceId(repository().getDeviceId());
        user.setAppId(repository().getAppId());
        final boolean[] done = {false};
        repository().authenticate(user, new Authenticate.Listener() {
            @Override public void onSuccess(User u) { done[0] = true; }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError("no network"); }
        });
        // Waits on the flag set by onSuccess; errors fail the test from the callback.
        waitUntil(() -> done[0]);
    }

    private static void idleFor(long millis) {
        // Calls idle about every 20 ms for the given stretch of real time, so background work can
        // finish and its results be processed.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
