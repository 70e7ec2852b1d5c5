package com.valteno.creatuaplicacion.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.activity.LoginActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Steps shared by the comments and surveys tests: the app started as its host starts it, drawer
 * taps, and the seeded user's login through the app's own registration and login screens.
 */
abstract class AppFlowTestBase extends AppTestBase {

    protected ActivityController<MainActivity> main;

    protected MainActivity startApp() {
        // setup() runs the activity through create, start and resume. idle() runs what that
        // posted.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main.get();
    }

    protected void tapDrawer(int itemId) {
        Sections.open(main.get(), itemId);
    }

    /** Like waitUntil, but moves the looper's clock on too (screens that close after a delay). */
    protected static void waitWithClock(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll moves the clock 500 ms, so finish() calls posted with a delay get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /** Opens the registration screen that MainActivity (or its fragment) just asked for. */
    protected RegisterActivity openRegistration() {
        RegisterActivity register = startNextActivity(main.get());
        // Pausing main matches a host whose activity is covered by another. backToMain resumes it.
        main.pause();
        return register;
    }

    /** On the registration screen: "log in" with the seeded user, then back to MainActivity. */
    protected void logIn(RegisterActivity register, ShadowActivity.IntentForResult registration) {
        register.findViewById(R.id.register_btn_log_in).performClick();
        // Peek first: startNextActivity takes the request off the queue, and its intent is needed
        // later to deliver the result.
        ShadowActivity.IntentForResult request = shadowOf(register).peekNextStartedActivityForResult();
        LoginActivity login = startNextActivity(register);
        ((EditText) login.findViewById(R.id.login_et_email)).setText("cliente@demo-shop.example");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("secreto123");
        login.findViewById(R.id.login_btn_send).performClick();
        // Login finishes only after a delay, so the clock has to move.
        waitWithClock(login::isFinishing);
        // The login result is handed to register by hand, then register closes after its own
        // delay.
        shadowOf(register).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        waitWithClock(register::isFinishing);
        // registration is the request main made for the register screen.
        backToMain(registration, register);
    }

    /** Hands a finished screen's result to MainActivity and brings MainActivity back to the front. */
    protected void backToMain(ShadowActivity.IntentForResult request, Activity finished) {
        shadowOf(main.get()).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Resumed after the result arrives, the same order Android uses: onActivityResult, then
        // onResume.
        main.resume();
        idle();
    }
}
