/*
 * Checks the reservation and appointment forms opened from the drawer, and the user's lists opened
 * from the profile, against the BackendServer's reservas and citas collections. Most tests store
 * user 1 through LoggedUserFacade, fill a form with pickDate and fill, and send it. They then wait
 * for the success dialog and read the newest stored record and the profile's list. The helpers are
 * static and package-visible.
 */
package com.valteno.creatuaplicacion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.domain.AndroidReservationStatus;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The reservation and appointment forms from the drawer, and the user's lists from the profile. */
public class ReservationsAppointmentsTest extends AppTestBase {

    /** Stores user 1 the way the login path does (UserRepository.authenticate -> LoggedUserFacade). */
    static void logIn() {
        // No city is set, and the forms take the prefilled name from this user.
        User user = new User();
        user.setId(1);
        user.setAppId(73);
        user.setEmail("cliente@demo-shop.example");
        user.setPassword("secreto123");
        user.setName("Laura");
        user.setSurname("García Pérez");
        new LoggedUserFacade(RuntimeEnvironment.getApplication()).insertLoggedUser(user);
    }

    static View openFromDrawer(MainActivity main, int menuItem) {
        return Sections.open(main, menuItem).getView();
    }

    /** Opens the profile from the drawer, taps one of its buttons and starts the screen it asks for. */
    static <T extends Activity> T openFromProfile(MainActivity main, int button) {
        // Taps a button on the profile's view and returns the activity it started, typed as the
        // caller expects.
        openFromDrawer(main, R.id.menu_item_profile).findViewById(button).performClick();
        return startNextActivity(main);
    }

    static List<String> rows(Activity list) {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Waits for at least one row, then idles so all bound rows can be read.
        waitUntil(() -> recycler.getAdapter().getItemCount() > 0);
        idle();
        return texts(recycler);
    }

    private static void pickDate(View form, int year, int month, int day) {
        form.findViewById(R.id.appointment_tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in DatePicker, so 2 is March and shows as 03.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void fill(View form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private static void sendAndWaitForSuccess(View form) {
        form.findViewById(R.id.appointment_btn_send).performClick();
        // The wait ends only when a support AlertDialog is the latest dialog and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(string(R.string.contact_success_title)));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static JsonObject last(String collection) {
        JsonArray all = BackendServer.data().getAsJsonArray(collection);
        // The newest record is the last one, and an empty collection would throw.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void reservationFromTheDrawerShowsInTheUsersReservations() {
        logIn();
        MainActivity main = startMainActivity();
        View form = openFromDrawer(main, R.id.menu_item_reservations);
        // With a logged-in user the name field is prefilled.
        assertEquals("Laura", ((EditText) form.findViewById(R.id.appointment_et_name)).getText().toString());
        pickDate(form, 2025, 2, 14);
        fill(form, R.id.appointment_et_phone, "600111222");
        fill(form, R.id.appointment_et_message, "Mesa para tres");
        sendAndWaitForSuccess(form);

        JsonObject sent = last("reservas");
        assertEquals(1, sent.get("iduserapp").getAsLong());
        // Only a date was picked, so the time is 00:00: 2025, 2, 14 is sent as 14/03/2025 00:00.
        assertEquals("14/03/2025 00:00", sent.get("fecha").getAsString());
        assertEquals("Mesa para tres", sent.get("textoreserva").getAsString());

        // The user's list shows the earlier reservation, then the new one, still Pending.
        assertEquals(Arrays.asList("20/12/2024 21:00", "Laura - Accepted", "14/03/2025 00:00", "Laura - Pending"),
                rows(openFromProfile(main, R.id.user_profile_btn_reservations)));
    }

    @Test
    public void appointmentFromTheDrawerShowsInTheUsersAppointments() {
        logIn();
        MainActivity main = startMainActivity();
        View form = openFromDrawer(main, R.id.menu_item_appointments);
        // Waits until the form shows the contact e-mail it loads.
        waitUntil(() -> texts(form).contains("citas@demo-shop.example"));
        pickDate(form, 2025, 0, 9);
        fill(form, R.id.appointment_et_phone, "600999888");
        fill(form, R.id.appointment_et_message, "Revisión");
        sendAndWaitForSuccess(form);

        JsonObject sent = last("citas");
        assertEquals(1, sent.get("iduserapp").getAsLong());
        // Month 0 is January, so 9 January 2025 at 00:00.
        assertEquals("09/01/2025 00:00", sent.get("fecha").getAsString());

        // Four texts per appointment: date, status, e-mail and phone.
        assertEquals(Arrays.asList("18/12/2024 10:30", "Pending", "cliente@demo-shop.example", "600111222",
                        "09/01/2025 00:00", "Pending", "cliente@demo-shop.example", "600999888"),
                rows(openFromProfile(main, R.id.user_profile_btn_appointments)));
    }

    @Test
    public void withoutLoginEmptyFieldsAreNamedAndTheReservationIsMadeWithoutAccount() {
        MainActivity main = startMainActivity();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.main_navigationView);
        assertFalse(drawer.getMenu().findItem(R.id.menu_item_profile).isVisible());
        View form = openFromDrawer(main, R.id.menu_item_reservations);
        // Counted before sending, so a refused send can be shown to store nothing.
        int before = BackendServer.data().getAsJsonArray("reservas").size();

        fill(form, R.id.appointment_et_email, "ana@example.com");
        form.findViewById(R.id.appointment_btn_send).performClick();
        idle();
        // With only the e-mail filled, name, telephone and message are reported on separate lines
        // in that order.
        assertTrue(texts(main.getWindow().getDecorView()).contains(string(R.string.form_name_empty) + "\n"
                + string(R.string.form_telephone_empty) + "\n" + string(R.string.form_message_empty)));
        assertEquals(before, BackendServer.data().getAsJsonArray("reservas").size());

        fill(form, R.id.appointment_et_name, "Ana");
        fill(form, R.id.appointment_et_phone, "611000111");
        fill(form, R.id.appointment_et_message, "Mesa para dos");
        sendAndWaitForSuccess(form);
        assertEquals("Ana", last("reservas").get("nombre").getAsString());
        // Without an account the reservation is stored with user id 0.
        assertEquals(0, last("reservas").get("iduserapp").getAsLong());
    }

    @Test
    public void statusCodesReadAsPendingAcceptedOrDenied() {
        AndroidResLocator res = new AndroidResLocator(RuntimeEnvironment.getApplication());
        assertEquals("Pending", new AndroidReservationStatus(res, 1).asString());
        assertEquals("Accepted", new AndroidReservationStatus(res, 2).asString());
        assertEquals("Denied", new AndroidReservationStatus(res, 3).asString());
        // An unknown code such as 0 reads as Pending.
        assertEquals("Pending", new AndroidReservationStatus(res, 0).asString());
    }
}
