package com.valteno.creatuaplicacion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import com.squareup.picasso.Picasso;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the backend stand-in in this JVM (fresh seed data for each test) and lets each test start
 * the app the way its host does: Robolectric creates global/App from the manifest, then the test
 * starts the launcher MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() {
        // Reset comes after start, so every test gets fresh seed data and changes made by one test
        // never reach the next.
        BackendServer.start();
        BackendServer.reset();
        // The app's service locator and Picasso keep static state; a new test is a new install.
        MainModule.forceClearAllCaches(null);
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ended before
        // that leaves clicks off for the next one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The support library's snackbar queue is a singleton too: a snackbar still current when
        // an earlier test ended would hold back every snackbar of this one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppTestBase.class.getClassLoader(),
                "android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
    }

    @After
    public void clearPicassoSingleton() throws Exception {
        // Picasso keeps its instance in this private static field and has no reset. Clearing it
        // makes the next test build one for its own Application. If the field is renamed, every
        // test fails here.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    protected static void idle() {
        // Runs what is due on the main looper now; delayed tasks wait until the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on it). */
    public static void waitUntil(BooleanSupplier condition) {
        // A 20 s wall-clock budget. The condition is checked before the deadline, so a success on
        // the last round still counts.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // Sleeps 20 ms so that background threads can post their answers before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Lets the snackbar on screen time out. The support library queues a snackbar shown while
     * another is up and holds the queued one only weakly, so a garbage collection can drop it.
     */
    protected static void letSnackbarClose() {
        // Moves the looper clock 4 s at once and runs whatever falls due, with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    protected static MainActivity startMainActivity() {
        // setup runs create, start and resume and makes the window visible; idle then runs work
        // posted meanwhile.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Starts the activity that the last startActivity call of {@code from} asked for. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNextActivity(Activity from) {
        // Takes the intent off Robolectric's queue, so a second call sees the next one. The intent
        // must name a component, or getComponent below is null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> result = new ArrayList<>();
        collectTexts(root, result);
        return result;
    }

    private static void collectTexts(View view, List<String> result) {
        // A hidden view hides its children too, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out.
            if (text != null && text.length() > 0) {
                result.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), result);
            }
        }
    }
}
