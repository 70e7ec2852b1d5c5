/*
 * Shows a company's location on an embedded LocationMapFragment and slides an address box in and
 * out over it, acting as view and navigator for a LocationLollipopPresenter. onCreateView creates
 * and initializes the presenter. attachMapFragment places the map fragment in the root container
 * and routes its marker, info-window and company-info events back to the presenter. The presenter
 * in turn calls showAddressBox, hideAddressBox, fillAddressBox and notifyCompanyInfo, and the
 * navigate button leads through onNavigateClicked to launchNavigationIntent. Both animations are
 * kept in fields so onDestroy can clear one that is still running on the box.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LocationLollipopPresenter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class LocationLollipopFragment extends BaseFragment implements LocationLollipopPresenter.MVPView,
        LocationLollipopPresenter.Navigator {
    /**
     * Used for both the slide-in and slide-out animations.
     */
    private static final long ANIM_DURATION_MS = 900;

    @Bind(R.id.location_lyt_address) View lytAddress;
    @Bind(R.id.location_tv_name) TextView tvName;
    @Bind(R.id.location_tv_address) TextView tvAddress;
    LocationLollipopPresenter presenter;
    UserRepository userRepository;
    /**
     * Non-null only after the box has been shown or hidden at least once.
     */
    TranslateAnimation inAnimation, outAnimation;
    LocationMapFragment mapFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        presenter = new LocationLollipopPresenter(getContext(), userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);

        presenter.initialize();

        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_lollipop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearAnimation removes whatever animation is attached to lytAddress, so it makes no
        // difference which of the two fields is set.
        if (inAnimation != null) {
            lytAddress.clearAnimation();
        }
        if (outAnimation != null) {
            lytAddress.clearAnimation();
        }
    }

    @Override
    public void attachMapFragment() {
        mapFragment = LocationMapFragment.newInstance();
        // The listener is set before the fragment is committed, so the map's first events already
        // reach the presenter.
        mapFragment.setListener(new LocationMapFragment.Listener() {
            @Override
            public void onMarkerClicked(Marker marker) {
                // The box's current visibility is passed so the presenter knows whether it is
                // already on screen.
                presenter.onMarkerClicked(lytAddress.isShown());
            }

            @Override
            public void onInfoWindowClosed() {
                presenter.onMarkerClosed();
            }

            @Override
            public void onMarkerInfoWindowClicked(Marker marker) {
                presenter.onMarkerInfoWindowClicked(marker);
            }

            @Override
            public void onCompanyInfoReceived(String name, String address) {
                presenter.onCompanyInfoReceived(name, address);
            }
        });

        // The map fragment is added only when the host is an AppCompatActivity; with any other
        // host nothing is attached and no map events arrive.
        if (getActivity() instanceof AppCompatActivity) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in the root container. The canonical class name
            // is used as the tag, so a repeat call swaps in a fresh map fragment.
            ft.replace(R.id.location_lollipop_rootView, mapFragment, LocationMapFragment.class.getCanonicalName());
            ft.commit();
        }
    }

    @Override
    public void showAddressBox() {
        int screenHeight = UIUtils.getScreenHeight(getContext());
        // The four arguments are fromX, toX, fromY and toY, so the box starts one screen height
        // below its place and slides up to it. For example, with a 1920-pixel screen it moves from
        // 1920 px down to 0 in 900 ms at constant speed.
        inAnimation = new TranslateAnimation(0, 0, screenHeight, 0);
        inAnimation.setDuration(ANIM_DURATION_MS);
        // fillAfter keeps the final position once the animation ends, so the box does not jump
        // back.
        inAnimation.setFillAfter(true);
        inAnimation.setFillEnabled(true);
        inAnimation.setInterpolator(new LinearInterpolator());
        lytAddress.startAnimation(inAnimation);

        // The box is made visible right after the animation starts so it is drawn for the whole
        // slide.
        lytAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddressBox() {
        int screenHeight = UIUtils.getScreenHeight(getContext());
        // The reverse of showAddressBox: the box moves from its place to one screen height below
        // it.
        outAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
        outAnimation.setDuration(ANIM_DURATION_MS);
        outAnimation.setFillAfter(true);
        outAnimation.setFillEnabled(true);
        outAnimation.setInterpolator(new LinearInterpolator());
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only when the slide ends, so the box stays drawn while it
                // moves out. INVISIBLE keeps its layout space, and isShown then returns false for
                // the next marker click.
                lytAddress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lytAddress.startAnimation(outAnimation);
    }

    @Override
    public void fillAddressBox(String name, String address) {
        tvName.setText(name);
        tvAddress.setText(address);
    }

    @Override
    public void notifyCompanyInfo(Company obj) {
        // The presenter hands null when no company data could be had (error or no connection).
        if (obj == null) {
            tvAddress.setText(getString(R.string.address_not_available));
            return;
        }
        // What is checked here is the formatted resource string, not the raw company address.
        String address = getString(R.string.location_address, obj.getAddress());
        if (address == null || address.isEmpty()) {
            tvAddress.setText(getString(R.string.address_not_available));
        } else {
            tvAddress.setText(address);
        }
        tvName.setText(obj.getName());
    }

    @Override
    public void launchNavigationIntent(double latitude, double longitude) {
        ActivityHelper.launchNavigationIntent(getContext(), null, new LatLng(latitude, longitude));
    }

    @OnClick(R.id.location_btn_navigate)
    public void onClickNavigate(View v) {
        // The presenter decides whether to call launchNavigationIntent.
        presenter.onNavigateClicked();
    }
}
