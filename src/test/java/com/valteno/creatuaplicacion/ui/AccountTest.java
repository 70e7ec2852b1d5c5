/*
 * Drives the app's account screens end to end under Robolectric, against a BackendServer whose
 * JSON data each test reads or changes directly. Tests either go through the login and
 * registration screens or store a user with LoggedUserFacade before startApp. They then act on
 * views with click and type, and use waitUntil for results that arrive asynchronously. Results
 * between activities are handed over by hand with receiveResult. Camera and gallery picks are
 * answered by GalleryProvider and by files written with writeImage. recordConnections swaps the
 * process-wide default ProxySelector to see where the app connects, and the @After method puts the
 * saved selector back.
 */
package com.valteno.creatuaplicacion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.ui.activity.EditProfileActivity;
import com.valteno.creatuaplicacion.ui.activity.LoginActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Login, registration, profile, edit profile and logout, from the app's start. */
public class AccountTest extends AppTestBase {

    /**
     * Captured when the class loads, before any test swaps it, so restoreProxySelector can put the
     * real selector back after each test.
     */
    private static final ProxySelector PROXY_SELECTOR = ProxySelector.getDefault();
    /**
     * An assertEquals against this list checks count and order: exactly one https request, then
     * one socket to port 443 on the same host.
     */
    private static final List<URI> OVER_TLS = Arrays.asList(URI.create("https://admin.sample-host.example/"),
            URI.create("socket://admin.sample-host.example:443"));

    /**
     * Goes from the drawer's register entry to the login screen and sends three times: with empty
     * fields, with a wrong password the server refuses, and with the right one.
     */
    @Test
    public void logInFromTheDrawersRegistrationEntry() {
        MainActivity main = startApp();
        tapDrawer(main, R.id.menu_item_register);
        RegisterActivity register = startNextActivity(main);
        click(register.findViewById(R.id.register_btn_log_in));
        LoginActivity login = startNextActivity(register);

        click(login.findViewById(R.id.login_btn_send));
        assertTrue(screen(login).contains("Fill in all the mandatory fields."));
        // Lets the message go away, so the next screen check cannot match text left over from this
        // one.
        letSnackbarClose();

        type(login, R.id.login_et_email, "pablo@demo-shop.example");
        type(login, R.id.login_et_password, "secreto123");
        click(login.findViewById(R.id.login_btn_send));
        waitUntil(() -> screen(login).contains("Usuario o contraseña incorrectos"));
        letSnackbarClose();
        // A refused login must leave no stored user.
        assertFalse(facade().isUserLogged());

        type(login, R.id.login_et_password, "clave456");
        // Recording starts only now, so the list holds the connections of the successful login and
        // not those of the refused one.
        List<URI> connections = recordConnections();
        click(login.findViewById(R.id.login_btn_send));
        waitUntil(() -> facade().isUserLogged());
        assertEquals(OVER_TLS, connections);
        User user = facade().getLoggedUser();
        // Id, app id and names come from the server's user record, since only e-mail and password
        // were typed.
        assertEquals(2, user.getId());
        assertEquals(73, user.getAppId());
        assertEquals("Pablo Ruiz", user.getName() + " " + user.getSurname());

        // Each screen closes with RESULT_OK after its delay, down to the drawer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the 2 s idle the login screen has set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not pass results between activities, so the login result is handed to
        // the registration screen here, and the 300 ms idle lets that screen finish.
        shadowOf(register).receiveResult(new Intent(register, LoginActivity.class), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(register.isFinishing());
        // Main receives whatever code registration actually set, so the drawer check fails if
        // registration did not pass RESULT_OK along.
        shadowOf(main).receiveResult(new Intent(main, RegisterActivity.class), shadowOf(register).getResultCode(), null);
        assertDrawerLoggedIn(main, true);
    }

    /**
     * Registration with empty fields, then with an e-mail that already exists, then with a new
     * one, followed by a login as the new user.
     */
    @Test
    public void registerFromTheDrawerThenLogIn() {
        MainActivity main = startApp();
        tapDrawer(main, R.id.menu_item_register);
        RegisterActivity register = startNextActivity(main);

        click(register.findViewById(R.id.register_btn_send));
        // With every field empty, only name, e-mail and password are reported, one per line, so
        // surname and city are optional.
        assertTrue(screen(register).contains("Enter your name.\nEnter your e-mail address.\nEnter a password."));
        letSnackbarClose();

        type(register, R.id.register_et_name, "Marta");
        type(register, R.id.register_et_surname, "López");
        type(register, R.id.register_et_city, "Toledo");
        type(register, R.id.register_et_email, "cliente@demo-shop.example");
        type(register, R.id.register_et_password, "nueva789");
        click(register.findViewById(R.id.register_btn_send));
        waitUntil(() -> screen(register).contains("Ya existe un usuario con ese email"));
        letSnackbarClose();
        // The refused attempt added nothing, and the backend still holds two users.
        assertEquals(2, users().size());

        type(register, R.id.register_et_email, "marta@demo-shop.example");
        click(register.findViewById(R.id.register_btn_send));
        waitUntil(() -> screen(register).contains("Registered as marta@demo-shop.example"));
        // The new account is appended after the two existing users, at index 2.
        JsonObject created = users().get(2).getAsJsonObject();
        // Joined with | so that one assertion checks four stored fields, including the app id the
        // app sends with the registration.
        assertEquals("Marta|López|Toledo|73", created.get("nombre").getAsString() + "|"
                + created.get("apellidos").getAsString() + "|" + created.get("ciudad").getAsString()
                + "|" + created.get("idApp").getAsLong());

        // The login screen opens 2 s later; its message waits until this one has closed.
        letSnackbarClose();
        // The login screen is started from registration, and the credentials typed must be the
        // ones just registered.
        LoginActivity login = startNextActivity(register);
        type(login, R.id.login_et_email, "marta@demo-shop.example");
        type(login, R.id.login_et_password, "nueva789");
        click(login.findViewById(R.id.login_btn_send));
        waitUntil(() -> screen(login).contains("Logged in as marta@demo-shop.example"));
        // The server gave the new account id 3, and the city typed at registration comes back in
        // the logged-in user.
        assertEquals(3, facade().getLoggedUser().getId());
        assertEquals("Toledo", facade().getLoggedUser().getCity());
    }

    /**
     * Each profile button must start its own screen.
     */
    @Test
    public void profileOpensTheUsersScreens() {
        logIn(2, "pablo@demo-shop.example", "clave456", "Pablo", "Ruiz");
        MainActivity main = startApp();
        View profile = openProfile(main);
        assertTrue(texts(profile).contains("Pablo Ruiz"));

        // buttons and screens are parallel arrays, so entry i of one must start entry i of the
        // other.
        int[] buttons = {R.id.user_profile_btn_points, R.id.user_profile_btn_edit_profile,
                R.id.user_profile_btn_comments, R.id.user_profile_btn_reservations,
                R.id.user_profile_btn_appointments};
        Class<?>[] screens = {PointsActivity.class, EditProfileActivity.class, UserCommentsActivity.class,
                UserReservationsActivity.class, UserAppointmentsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(profile.findViewById(buttons[i]));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Sets the picture from the camera, then tries the gallery with and without the storage
     * permission.
     */
    @Test
    public void profilePictureFromTheCameraAndTheGallery() throws IOException {
        logIn(1, "cliente@demo-shop.example", "secreto123", "Laura", "García Pérez");
        MainActivity main = startApp();
        View profile = openProfile(main);
        // The gallery image lives in the cache directory, and the provider reports this path for
        // it.
        File picked = new File(main.getCacheDir(), "beach.jpg");
        // Set before the provider exists, because Robolectric builds the GalleryProvider instance
        // itself and the path reaches it through the static field.
        GalleryProvider.path = picked.getPath();
        Robolectric.setupContentProvider(GalleryProvider.class, "media");

        // Camera: the photo is written where the app asked, and becomes the user's picture.
        File photo = takePhoto(main, profile);
        // The stored picture is the camera's output file itself, not a copy.
        assertEquals(photo.getPath(), facade().getLoggedUser().getImagePath());

        // Gallery: without the storage permission the app asks for it and opens nothing.
        chooseInPictureDialog(profile, 1);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action, and
        // the null after it shows the gallery was not opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With it, the picked image is copied and the copy becomes the user's picture.
        writeImage(picked);
        // Granting the permission on the application makes the next gallery choice open the picker
        // instead of asking again.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chooseInPictureDialog(profile, 1);
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The returned content URI is resolved through GalleryProvider, whose _data column gives
        // the picked file's path.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The copy is expected next to the original with _copy before the extension: beach.jpg
        // becomes beach_copy.jpg.
        File copy = new File(main.getCacheDir(), "beach_copy.jpg");
        assertEquals(copy.getPath(), facade().getLoggedUser().getImagePath());
        // Equal lengths show that the whole file was copied.
        assertEquals(picked.length(), copy.length());
    }

    @Test
    public void profileFollowsTheDesignAndTheUsersName() {
        // Changes the backend's first app before startup, so the design the app fetches already
        // has sections 6 and 7 switched off.
        for (Object section : BackendServer.data().getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonArray("secciones")) {
            long id = ((JsonObject) section).get("idSeccion").getAsLong();
            if (id == 6 || id == 7) ((JsonObject) section).addProperty("activa", false);
        }
        // An empty surname checks that the profile can show the name alone.
        logIn(2, "pablo@demo-shop.example", "clave456", "Pablo", "");
        MainActivity main = startApp();
        View profile = openProfile(main);

        // List.contains compares whole strings, so this passes only if the name is shown with no
        // trailing space.
        assertTrue(texts(profile).contains("Pablo"));
        // The switched-off sections hide their profile buttons, while comments stays visible.
        assertEquals(View.GONE, profile.findViewById(R.id.user_profile_btn_reservations).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.user_profile_btn_appointments).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.user_profile_btn_comments).getVisibility());
    }

    @Test
    public void editProfileIsSavedAndShownOnTheProfile() throws IOException {
        logIn(1, "cliente@demo-shop.example", "secreto123", "Laura", "García Pérez");
        MainActivity main = startApp();
        View profile = openProfile(main);
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        // A picture is set first so the end of the test can check that saving the profile keeps
        // it.
        File photo = takePhoto(main, profile);
        click(profile.findViewById(R.id.user_profile_btn_edit_profile));
        EditProfileActivity edit = startNextActivity(main);
        // The form fills asynchronously, and Madrid is the city logIn stored, so its appearance
        // shows the form has been filled.
        waitUntil(() -> "Madrid".equals(field(edit, R.id.edit_profile_et_city)));
        assertEquals("Laura", field(edit, R.id.edit_profile_et_name));

        // A cleared name must be refused with its message.
        type(edit, R.id.edit_profile_et_name, "");
        click(edit.findViewById(R.id.edit_profile_btn_save));
        assertTrue(screen(edit).contains("Enter your name."));
        letSnackbarClose();

        type(edit, R.id.edit_profile_et_name, "Lola");
        type(edit, R.id.edit_profile_et_city, "Sevilla");
        // Recording starts just before the save, so only the save's connections are checked.
        List<URI> connections = recordConnections();
        click(edit.findViewById(R.id.edit_profile_btn_save));
        waitUntil(() -> screen(edit).contains("Your changes have been saved."));
        assertEquals(OVER_TLS, connections);
        // Only the edited user, first in the backend, changes, and the second keeps its name.
        JsonObject laura = users().get(0).getAsJsonObject();
        assertEquals("Lola Sevilla", laura.get("nombre").getAsString() + " " + laura.get("ciudad").getAsString());
        assertEquals("Pablo", users().get(1).getAsJsonObject().get("nombre").getAsString());

        // The reopened profile shows the new name together with the surname that was not edited.
        assertTrue(texts(openProfile(main)).contains("Lola García Pérez"));
        // The stored user keeps the picture and has the changed fields.
        User stored = facade().getLoggedUser();
        assertEquals(Arrays.asList(photo.getPath(), "Lola", "Sevilla"), Arrays.asList(stored.getImagePath(), stored.getName(), stored.getCity()));
    }

    @Test
    public void logoutDeletesTheUserAndItsPushRegistration() {
        logIn(2, "pablo@demo-shop.example", "clave456", "Pablo", "Ruiz");
        // A push registration for this app is added to the backend, so logout has one to delete.
        JsonObject registration = new JsonObject();
        registration.addProperty("idApp", 73);
        registration.addProperty("token", "token-1");
        BackendServer.data().getAsJsonArray("registrospush").add(registration);
        MainActivity main = startApp();
        assertDrawerLoggedIn(main, true);

        click(main.findViewById(R.id.ab_btn_logout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Cerrar sesión: pablo@demo-shop.example?"));
        // Cancelling the dialog must leave the user logged in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(facade().isUserLogged());

        click(main.findViewById(R.id.ab_btn_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logs out at once and resets the drawer, while the push registration
        // disappears from the backend later, so it is awaited.
        idle();
        assertFalse(facade().isUserLogged());
        assertDrawerLoggedIn(main, false);
        waitUntil(() -> BackendServer.data().getAsJsonArray("registrospush").size() == 0);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The device's media store: answers the gallery's query for the picked image with its file, and
     * the scan that Android runs on a camera's file:// output (answered with the same file).
     */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Path reported by every query, set by tests before the provider is created.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores method and extras and answers with the file named by arg, as a file URI under
         * EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
        }

        /**
         * Returns one row with a single _data column holding path, whatever the URI, projection or
         * selection.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Every URI is reported as a JPEG image.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }

        /**
         * Writes are not supported: insert returns null, and delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Records where each connection that the app opens from now on goes (OkHttp, then its socket, asks the default ProxySelector). */
    private static List<URI> recordConnections() {
        // Copy-on-write because select runs on the app's network threads while the test thread
        // reads the list.
        List<URI> connections = new CopyOnWriteArrayList<>();
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                connections.add(uri);
                // NO_PROXY keeps each connection direct, so recording does not change where it
                // goes.
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            // A failed connection is ignored, and its URI stays recorded.
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
        });
        return connections;
    }

    @After
    public void restoreProxySelector() {
        // Runs after each test, so a recording selector never outlives the test that installed it.
        ProxySelector.setDefault(PROXY_SELECTOR);
    }

    /** Stores the user the way a login does (LoggedUserFacade) before the app starts. */
    private static void logIn(long id, String email, String password, String name, String surname) {
        // The city is always Madrid and the app id 73, values that the edit-profile test relies
        // on.
        User user = new User();
        user.setId(id);
        user.setAppId(73);
        user.setEmail(email);
        user.setPassword(password);
        user.setName(name);
        user.setSurname(surname);
        user.setCity("Madrid");
        facade().insertLoggedUser(user);
    }

    /** The app's start, until the design has arrived and the home is shown. */
    private static MainActivity startApp() {
        MainActivity main = startMainActivity();
        // The home counts as shown once a fragment sits in the main container.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) != null);
        return main;
    }

    private static LoggedUserFacade facade() {
        // A new facade over the application context on each call.
        return new LoggedUserFacade(RuntimeEnvironment.getApplication());
    }

    private static JsonArray users() {
        // The backend's live users array, so records the server adds or changes show up here.
        return BackendServer.data().getAsJsonArray("users");
    }

    private static void tapDrawer(MainActivity main, int item) {
        Sections.open(main, item);
    }

    private static View openProfile(MainActivity main) {
        tapDrawer(main, R.id.menu_item_profile);
        // Looked up right after the tap, and its view awaited because it may not exist yet.
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        waitUntil(() -> fragment.getView() != null);
        return fragment.getView();
    }

    private static void chooseInPictureDialog(View profile, int option) {
        click(profile.findViewById(R.id.user_profile_ibtn_edit_picture));
        // The framework AlertDialog, unlike the support one the logout dialog uses.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Pins the option order: 0 is the camera and 1 the gallery, whichever option is clicked.
        assertEquals("Choose from gallery", dialog.getListView().getAdapter().getItem(1).toString());
        // Position and id are both the option index, and no row view is passed.
        dialog.getListView().performItemClick(null, option, option);
        idle();
    }

    /** The camera option: the photo is written where the app asked and handed back. */
    private static File takePhoto(MainActivity main, View profile) throws IOException {
        chooseInPictureDialog(profile, 0);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT is the file URI where the app wants the photo.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writeImage(photo);
        // A camera given EXTRA_OUTPUT returns no data, so the result carries none.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        return photo;
    }

    private static void assertDrawerLoggedIn(MainActivity main, boolean loggedIn) {
        NavigationView drawer = (NavigationView) main.findViewById(R.id.main_navigationView);
        // Logged in means profile shown, register hidden and the logout button visible; logged out
        // is the reverse, with the logout button GONE.
        assertEquals(loggedIn, drawer.getMenu().findItem(R.id.menu_item_profile).isVisible());
        assertEquals(!loggedIn, drawer.getMenu().findItem(R.id.menu_item_register).isVisible());
        assertEquals(loggedIn ? View.VISIBLE : View.GONE, main.findViewById(R.id.ab_btn_logout).getVisibility());
    }

    private static java.util.List<String> screen(Activity activity) {
        // Idles first so work posted to the main looper is drawn before the texts are read.
        idle();
        return texts(activity.getWindow().getDecorView());
    }

    /** ButterKnife's click listeners take one click until the main looper runs again. */
    private static void click(View view) {
        view.performClick();
        // The idle runs work posted by the click and lets the next click through.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String field(Activity activity, int id) {
        // Current text of the EditText with that id.
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void writeImage(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 bitmap compressed to JPEG at quality 90 gives a small file that still
            // decodes as an image.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
