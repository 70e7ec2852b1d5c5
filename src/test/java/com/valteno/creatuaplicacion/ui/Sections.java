package com.valteno.creatuaplicacion.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.robolectric.util.ReflectionHelpers;

/** Test helpers: open a section the way a tap on its drawer item does, and tap a view. */
public final class Sections {

    private Sections() {
    }

    /** Taps the drawer item once the home screen is up (the design's answer picks the home). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(MainActivity activity, int menuItemId) {
        // Until a fragment is in the container the home is not placed. The section is opened only
        // after that, so the home does not take its place.
        AppTestBase.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) != null);
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.main_navigationView);
        drawer.getMenu().performIdentifierAction(menuItemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Unchecked: the caller's type must match the fragment the item opens, else the cast fails
        // where the result is assigned.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    /**
     * Taps the view. ButterKnife's click handlers ignore taps until a runnable re-enables them, and
     * that runnable may be dropped with an earlier test's looper: this tap counts, as a user's would.
     */
    public static void tap(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        // Runs the work the click posted before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
