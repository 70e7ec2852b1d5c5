/*
 * Gives home-screen fragments shared helpers that send navigation requests to the hosting
 * MainActivity and set its toolbar title, plus a loader for a full-screen background image. Each
 * navigate method checks that the host is a MainActivity. It then asks that activity to switch
 * screens, and only after that sets the title from a string resource. ivBackground is filled by
 * the matching ViewBinder and may be null, so loadAppBackground checks it before handing the URL
 * to Picasso.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.squareup.picasso.Picasso;

/**
 * Abstract class that declares methods available in a home screen fragment.
 */
public abstract class AbsHomeFragment extends BaseFragment {

    /**
     * Filled through findOptionalView, so it stays null when the layout has no iv_background, and
     * unbind sets it back to null; code must check it before use.
     */
    @Nullable
    @Bind(R.id.iv_background)
    ImageView ivBackground;

    /**
     * The instanceof test is false both for another host activity and for a detached fragment
     * whose getActivity() is null, so in those cases the call does nothing.
     */
    public void navigateToOffersScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToOffersScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.offers));
        }
    }

    public void navigateToEventsScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToEventsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.events));
        }
    }

    public void navigateToProductsScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToProductsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.products));
        }
    }

    public void navigateToNewsScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToNewsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.news));
        }
    }

    /**
     * The location screen takes its toolbar title from the navigate_text string, not a string
     * named after the screen.
     */
    public void navigateToLocationScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToLocationScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.navigate_text));
        }
    }

    public void navigateToContactScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToContactScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.contact_us));
        }
    }

    public void navigateToCouponsScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToCouponsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.coupons));
        }
    }

    public void navigateToNotificationsScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToNotificationsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.notifications));
        }
    }

    public void navigateToAboutScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToAboutScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.about_us));
        }
    }

    public void navigateToGuardsScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToGuardsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getString(R.string.guards));
        }
    }

    /**
     * From here on titles are read through getContext().getString rather than the fragment's own
     * getString; both resolve the same string resource.
     */
    public void navigateToReservationsScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToReservationsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.reservations));
        }
    }

    public void navigateToAppointmentScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToAppointmentScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.appointments));
        }
    }

    /**
     * The host method called here is navigateToBlogPostsScreen, while the title comes from the
     * blogs string.
     */
    public void navigateToBlogScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToBlogPostsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.blogs));
        }
    }

    public void navigateToWebViewScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToWebViewScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.webview));
        }
    }

    public void navigateToCommentsScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToCommentsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.comments));
        }
    }

    public void navigateToSurveysScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToSurveysScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.surveys));
        }
    }

    /**
     * Callback function to define the action to run when the fragment is needed to be refreshed.
     */
    public void notifyRefreshToParentScreen() {
        // Only forwards the request; MainActivity's onRefreshCalledFromChildFragment does the
        // actual refresh, and any other host gets nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onRefreshCalledFromChildFragment();
        }
    }

    /**
     * Sets the background in the home screen.
     */
    public void loadAppBackground(String url) {
        // Skipping the load when the optional view is absent lets layouts without a background
        // image use this method without failing.
        if (ivBackground != null) {
            // Screen dimensions are the resize target, so the image is scaled to the display
            // rather than kept at its own size.
            int screenWidth = UIUtils.getScreenWidth(getContext());
            int screenHeight = UIUtils.getScreenHeight(getContext());
            // centerCrop scales the image to cover the whole target and crops the rest. For
            // example, a 1080x1920 screen and an 800x600 image give a scale of max(1080/800,
            // 1920/600) = 3.2. That produces 2560x1920, trimmed around the centre to 1080x1920.
            // The placeholder shows until loading ends.
            Picasso.with(getContext())
                    .load(url)
                    .centerCrop()
                    .resize(screenWidth, screenHeight)
                    .placeholder(R.mipmap.sample_background)
                    .into(ivBackground);
        }
    }
}
