/*
 * Hosts a Google map in a SupportMapFragment and acts as view and navigator for a
 * LocationPresenter, forwarding map and company events to a Listener set by its host. onCreateView
 * creates the presenter with a geocoder and initializes it. loadGoogleMap stores the GoogleMap
 * once it is ready and then calls presenter.onMapReady; after that the camera, settings and marker
 * methods can use map. Marker, info-window and company-info events go to listener, which starts as
 * a do-nothing NullListener so events that arrive before setListener are dropped. Resizing and
 * schedule display are empty here because this fragment holds no views for them.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.AndroidGeocoder;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.MapUtils;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LocationPresenter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class LocationMapFragment extends SupportMapFragment implements LocationPresenter.MVPView,
        LocationPresenter.Navigator {
    /**
     * Null until the map-ready callback in loadGoogleMap assigns it.
     */
    GoogleMap map;

    LocationPresenter presenter;
    UserRepository userRepository;

    /**
     * Starts as a NullListener so calls on listener never meet null unless setListener is given
     * null.
     */
    Listener listener = new NullListener();

    /**
     * Replaces the receiver of all four event kinds. LocationLollipopFragment calls it before
     * committing the fragment.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // SupportMapFragment builds the map's own view, which is returned unchanged.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        ButterKnife.bind(this, v);

        presenter = new LocationPresenter(getContext(), userRepository, new AndroidGeocoder(new Geocoder(getContext())));
        presenter.setView(this);
        presenter.setNavigator(this);
        // initialize runs only after the view and navigator are set, so any callback it makes can
        // reach this fragment.
        presenter.initialize();

        return v;
    }

    /**
     * The arguments Bundle is empty because the fragment takes no parameters.
     */
    public static LocationMapFragment newInstance() {
        Bundle args = new Bundle();

        LocationMapFragment fragment = new LocationMapFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadGoogleMap() {
        this.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                presenter.onMapReady(
                        Build.VERSION.SDK_INT,
                        UIUtils.getScreenHeight(getContext())
                );
            }
        });
    }

    @Override
    public void moveCamera(double lat, double lon, float zoom) {
        LatLng mapCenter = new LatLng(lat, lon);
        // Tilt and bearing are 0, so the camera looks straight down with north up.
        map.moveCamera(CameraUpdateFactory.newCameraPosition (
                new CameraPosition(mapCenter, zoom, 0, 0)
        ));
    }

    @Override
    public void configureGoogleMapSettings() {
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        // If location permission is missing, the SecurityException goes to the presenter and the
        // settings above stay applied.
        try {
            map.setMyLocationEnabled(true);
        } catch (SecurityException exception) {
            presenter.onSecurityExceptionConfiguringMaps(exception);
        }
    }

    @Override
    public void drawMarkerOnMap(final double latitude, final double longitude, String name, String address, final String resolvedColor) {
        MarkerOptions mo = MapUtils.generateMarkerForCoordinates(latitude, longitude, name, address, resolvedColor);
        Marker marker = map.addMarker(mo);
        marker.showInfoWindow();

        // GoogleMap keeps one listener of each kind, so each call here replaces the listeners set
        // by the previous marker.
        map.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
            @Override
            public void onInfoWindowClose(Marker marker) {
                listener.onInfoWindowClosed();
            }
        });
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The host passes this on to presenter.onMarkerInfoWindowClicked.
                listener.onMarkerInfoWindowClicked(marker);
            }
        });
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The listener is told first. Returning false then lets the map centre on the
                // marker and open its info window as usual.
                listener.onMarkerClicked(marker);
                return false;
            }
        });
    }

    /**
     * Not part of MVPView: it builds the marker from a CustomAddress through MapUtils and sets no
     * event listeners.
     */
    public void drawMarkerOnMap(CustomAddress addr) {
        MarkerOptions mo = MapUtils.generateMarkerForAddress(addr);
        Marker marker = map.addMarker(mo);
        marker.showInfoWindow();
    }

    @Override
    public void resizeMapView(int height) {

    }

    @Override
    public void resizeBottomLayout(int height) {

    }

    @Override
    public void showCompanyInfo(String name, String address) {
        // Nothing is displayed here; the name and address go to the host, which passes them to its
        // presenter.
        listener.onCompanyInfoReceived(name, address);
    }

    @Override
    public void showCompanySchedules(Schedule first, Schedule last) {

    }

    @Override
    public void showCompanySchedule(Schedule schedule) {

    }

    @Override
    public void showNoSchedulesAvailable() {

    }

    @Override
    public void showAddressNotAvailable() {

    }

    @Override
    public void launchNavigationIntent(double latitude, double longitude) {
        ActivityHelper.launchNavigationIntent(getActivity(), null, new LatLng(latitude, longitude));
    }

    public interface Listener {
        void onMarkerClicked(Marker marker);
        void onInfoWindowClosed();
        void onMarkerInfoWindowClicked(Marker marker);
        void onCompanyInfoReceived(String name, String address);
    }

    /**
     * Each method ignores its call, so events before setListener have no effect.
     */
    private class NullListener implements Listener {

        @Override
        public void onMarkerClicked(Marker marker) {

        }

        @Override
        public void onInfoWindowClosed() {

        }

        @Override
        public void onMarkerInfoWindowClicked(Marker marker) {

        }

        @Override
        public void onCompanyInfoReceived(String name, String address) {

        }

    }
}
