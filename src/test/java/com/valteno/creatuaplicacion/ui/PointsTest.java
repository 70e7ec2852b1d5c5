/*
 * Drives the points screens. Login and the profile come through helpers of
 * ReservationsAppointmentsTest; the points list is opened, points are added by feeding a code into
 * the barcode view, points are exchanged, and refused inputs are checked. score() sums, straight
 * from the backend's "vales" array, the points of user 1, so the asserts check what the server
 * recorded, while the on-screen counter is awaited separately. Each screen opened by an intent is
 * built by next() as a Robolectric controller; pausing and then resuming the points controller
 * stands for leaving it and coming back. Both tests start from 120 points.
 */
package com.valteno.creatuaplicacion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.activity.AddPointsActivity;
import com.valteno.creatuaplicacion.ui.activity.ExchangePointsActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Points from the user profile; a code added from the barcode view, points exchanged. */
public class PointsTest extends AppTestBase {

    /**
     * Takes the intent the screen last started, checks that it targets the expected class, and
     * sets up that activity with the same intent, so it gets the same extras; idle() lets posted
     * work run.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /**
     * The counter must read 120 before returning, the sum of the two listed vouchers, 100 + 20.
     */
    private static ActivityController<PointsActivity> openPoints() {
        ReservationsAppointmentsTest.logIn();
        MainActivity main = startMainActivity();
        ReservationsAppointmentsTest.openFromDrawer(main, R.id.menu_item_profile)
                .findViewById(R.id.user_profile_btn_points).performClick();
        ActivityController<PointsActivity> points = next(main, PointsActivity.class);
        waitForCounter(points.get(), "120");
        return points;
    }

    private static void waitForCounter(Activity points, String score) {
        TextView counter = (TextView) points.findViewById(R.id.points_tv_counter);
        // The counter's whole text must equal the score string exactly.
        waitUntil(() -> counter.getText().toString().equals(score));
    }

    /** Waits, letting snackbar animations run, until the screen shows the text. */
    private static void waitForText(Activity activity, String text) {
        waitUntil(() -> {
            // Each poll advances the main looper 300 ms, so delayed posts and snackbar animations
            // can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return texts(activity.getWindow().getDecorView()).contains(text);
        });
    }

    /** Hands a decoded code to the barcode view the way its decoder thread does. */
    private static void scan(AddPointsActivity activity, String code) throws Exception {
        // Reflection reaches BarcodeView's private resultHandler; posting zxing_decode_succeeded
        // with a BarcodeResult there delivers a code with no camera, and idle() then handles the
        // message on the main looper.
        BarcodeView view = ((DecoratedBarcodeView) activity.findViewById(R.id.code_read_barcode_scanner)).getBarcodeView();
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        BarcodeResult result = new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        Message.obtain((Handler) field.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded, result)
                .sendToTarget();
        idle();
    }

    private static void set(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Worked values: 100 + 20 = 120 at start, 170 after PUNTOS50, 140 after exchanging 30.
     */
    private static long score() {
        long sum = 0;
        for (JsonElement voucher : BackendServer.data().getAsJsonArray("vales")) {
            if (voucher.getAsJsonObject().get("iduserapp").getAsLong() == 1) {
                sum += voucher.getAsJsonObject().get("puntos").getAsLong();
            }
        }
        return sum;
    }

    @Test
    public void scannedCodeAddsPointsAndAnExchangeTakesThem() throws Exception {
        ActivityController<PointsActivity> points = openPoints();
        // Each voucher row shows code, date and points.
        assertEquals(Arrays.asList("BIENVENIDA100", "10/01/2024 12:00", "100", "VERANO20", "15/07/2024 18:30", "20"),
                ReservationsAppointmentsTest.rows(points.get()));

        points.get().findViewById(R.id.points_btn_add).performClick();
        // Paused before the next screen starts, so the later resume() mirrors a return.
        points.pause();
        AddPointsActivity add = next(points.get(), AddPointsActivity.class).get();
        scan(add, "PUNTOS50");
        // The scan fills the code field, which is what send reads.
        assertEquals("PUNTOS50", ((EditText) add.findViewById(R.id.add_points_et_code)).getText().toString());
        add.findViewById(R.id.add_points_pbtn_send).performClick();
        // The backend is awaited first; the screen then closes after a delay, so the clock is
        // advanced while waiting.
        waitUntil(() -> score() == 170);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return add.isFinishing();
        });
        points.resume();
        // After the resume, the counter shows the new total.
        waitForCounter(points.get(), "170");

        points.get().findViewById(R.id.points_btn_exchange).performClick();
        points.pause();
        ExchangePointsActivity exchange = next(points.get(), ExchangePointsActivity.class).get();
        set(exchange, R.id.exchange_points_et_exchange_code, "CANJE2024");
        set(exchange, R.id.exchange_points_et_exchange_points, "30");
        exchange.findViewById(R.id.exchange_points_pbtn_send).performClick();
        // The success text is awaited first, then the backend total is checked.
        waitForText(exchange, "Puntos canjeados");
        assertEquals(140, score());
        points.resume();
        waitForCounter(points.get(), "140");
    }

    @Test
    public void emptyOrRefusedCodesAndAmountsLeaveTheScore() throws Exception {
        ActivityController<PointsActivity> points = openPoints();

        points.get().findViewById(R.id.points_btn_add).performClick();
        AddPointsActivity add = next(points.get(), AddPointsActivity.class).get();
        add.findViewById(R.id.add_points_pbtn_send).performClick();
        // Send with an empty code shows the empty-code error.
        waitForText(add, RuntimeEnvironment.getApplication().getString(R.string.code_empty_error));
        // A code the backend refuses (already used) ends the loading and tells why; the screen stays open.
        scan(add, "BIENVENIDA100");
        View send = add.findViewById(R.id.add_points_pbtn_send);
        send.performClick();
        // While the request is in flight the button does not show "Send"; it comes back once the
        // reply arrives.
        assertFalse(texts(send).contains("Send"));
        waitUntil(() -> texts(send).contains("Send"));
        waitForText(add, "Este código ya se ha canjeado");
        // After 3 s of looper time the screen is still open, whereas an accepted code closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(add.isFinishing());

        points.get().findViewById(R.id.points_btn_exchange).performClick();
        ExchangePointsActivity exchange = next(points.get(), ExchangePointsActivity.class).get();
        View exchangeSend = exchange.findViewById(R.id.exchange_points_pbtn_send);
        exchangeSend.performClick();
        // With both fields empty, both messages appear in one text, joined by a newline.
        waitForText(exchange, "Introduce el código de canjeo\nIntroduce el número de puntos a canjear");
        // Each row holds a code, an amount and the expected message; 500 exceeds the 120 held, and
        // the non-numeric "diez" gets the same message as a non-positive amount.
        String[][] refused = {
                {"CANJE", "10", "Código de canjeo incorrecto"},
                {"CANJE2024", "500", "No tienes puntos suficientes"},
                {"CANJE2024", "diez", "El número de puntos debe ser mayor que cero"}};
        for (String[] attempt : refused) {
            // The previous snackbar is cleared before each attempt, so every message is checked on
            // its own.
            letSnackbarClose();
            set(exchange, R.id.exchange_points_et_exchange_code, attempt[0]);
            set(exchange, R.id.exchange_points_et_exchange_points, attempt[1]);
            exchangeSend.performClick();
            waitForText(exchange, attempt[2]);
        }
        // None of the refusals changed the backend total.
        assertEquals(120, score());
    }
}
