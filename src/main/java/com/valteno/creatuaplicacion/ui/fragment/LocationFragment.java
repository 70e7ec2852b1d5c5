/*
 * Shows a company's location on a MapView, with address and timetable text in an info panel, and
 * serves as both view and navigator for a LocationPresenter. onCreateView builds and initializes
 * the presenter and starts the MapView, and each lifecycle callback is forwarded to both of them.
 * loadGoogleMap fetches the map asynchronously; when it is ready, map is stored and
 * presenter.onMapReady is called. moveCamera, configureGoogleMapSettings and drawMarkerOnMap all
 * dereference map, so they rely on that callback having run first. A tap on the info panel goes
 * back to the presenter, and launchNavigationIntent starts navigation to the given coordinates.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.AndroidGeocoder;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.global.util.MapUtils;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.LocationPresenter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class LocationFragment extends AbsLocationFragment implements LocationPresenter.MVPView,
        LocationPresenter.Navigator {

    /**
     * Assigned from the layout by the view binder and set back to null on unbind.
     */
    @Bind(R.id.location_lyt_info) LinearLayout lytInfo;
    @Bind(R.id.location_mapView) MapView mapView;
    @Bind(R.id.location_tv_address) TextView tvAddress;
    @Bind(R.id.location_tv_timetable) TextView tvTimetable;
    @Bind(R.id.location_rootView) View rootView;

    /**
     * Null until the map-ready callback in loadGoogleMap runs.
     */
    GoogleMap map;

    LocationPresenter presenter;
    UserRepository userRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mapView is read further down, so it must already be bound when super.onCreateView
        // returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        // The presenter gets the platform Geocoder wrapped in AndroidGeocoder, built with this
        // fragment's context.
        presenter = new LocationPresenter(getContext(), userRepository, new AndroidGeocoder(new Geocoder(getContext())));
        presenter.setView(this);
        presenter.setNavigator(this);
        // initialize runs after setView and setNavigator, so any callback it makes can reach this
        // fragment.
        presenter.initialize();

        // A MapView needs every lifecycle event forwarded to it, starting here with onCreate and
        // the saved state.
        mapView.onCreate(savedInstanceState);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void loadGoogleMap() {
        // The callback runs once the map is ready, not during this call.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                // Hands the presenter the platform SDK level and the screen height from UIUtils.
                presenter.onMapReady(
                        Build.VERSION.SDK_INT,
                        UIUtils.getScreenHeight(getContext())
                );
            }
        });
    }

    @Override
    public void moveCamera(double lat, double lon, float zoomLevel) {
        LatLng mapCenter = new LatLng(lat, lon);
        // The CameraPosition arguments are target, zoom, tilt and bearing, so the view is flat and
        // north-up. For example, moveCamera(40.4, -3.7, 15f) centres on that point at zoom 15.
        map.moveCamera(CameraUpdateFactory.newCameraPosition (
                new CameraPosition(mapCenter, zoomLevel, 0, 0)
        ));
    }

    @Override
    public void configureGoogleMapSettings() {
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);

        // setMyLocationEnabled throws SecurityException when location permission is missing;
        // catching it reports the failure to the presenter and lets the listeners below still be
        // set.
        try {
            map.setMyLocationEnabled(true);
        } catch (SecurityException exception) {
            presenter.onSecurityExceptionConfiguringMaps(exception);
        }

        map.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
            @Override
            public void onInfoWindowClose(Marker marker) {

            }
        });

        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

            }
        });

        // Returning false keeps the map's default marker-click handling, which centres the camera
        // and opens the info window.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
    }

    @Override
    public void drawMarkerOnMap(double latitude, double longitude, String name, String address, String resolvedColor) {
        MarkerOptions mo = MapUtils.generateMarkerForCoordinates(latitude, longitude, name, address, resolvedColor);
        Marker mkr = map.addMarker(mo);
        // The info window opens as soon as the marker is placed, without waiting for a tap.
        mkr.showInfoWindow();
    }

    @Override
    public void resizeMapView(int height) {
        // The height changes only when the root is a FrameLayout; with any other root type the
        // call does nothing.
        if (rootView instanceof FrameLayout) {
            ViewGroup.LayoutParams lp = mapView.getLayoutParams();
            lp.height = height;
            mapView.setLayoutParams(lp);
        }
    }

    @Override
    public void resizeBottomLayout(int height) {
        if (rootView instanceof FrameLayout) {
            // Same FrameLayout condition as resizeMapView, applied to the info panel's height.
            ViewGroup.LayoutParams lp = lytInfo.getLayoutParams();
            lp.height = height;
            lytInfo.setLayoutParams(lp);
        }
    }

    @Override
    public void showCompanyInfo(String name, String address) {
        // The address is inserted into the location_address format string.
        tvAddress.setText(getActivity().getString(R.string.location_address, address));
    }

    @Override
    public void showAddressNotAvailable() {
        tvAddress.setText(R.string.address_not_available);
    }

    @Override
    public void showCompanySchedule(Schedule schedule) {
        // A single day's schedule uses opening_timetable_1, while showCompanySchedules fills
        // opening_timetable_2 with the first and last day.
        tvTimetable.setText(getString(R.string.opening_timetable_1, schedule.getDaySchedule()));
    }

    @Override
    public void showNoSchedulesAvailable() {
        tvTimetable.setText(R.string.schedule_not_available);
    }
    @Override
    public void showCompanySchedules(Schedule firstDay, Schedule lastDay) {
        tvTimetable.setText(getString(R.string.opening_timetable_2, firstDay.getDaySchedule(), lastDay.getDaySchedule()));
    }

    @Override
    public void launchNavigationIntent(double latitude, double longitude) {
        // The destination is built from the two coordinates, and null is passed as the helper's
        // second argument.
        ActivityHelper.launchNavigationIntent(getActivity(), null, new LatLng(latitude, longitude));
    }

    @OnClick(R.id.location_lyt_info)
    public void onClickInfo(View v) {
        presenter.onInfoLayoutClicked();
    }
}
