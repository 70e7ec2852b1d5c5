/*
 * Drives the company location screen. initialize asks the view to load the map and stores the
 * design for later. onMapReady positions the camera, resizes the map on older SDK levels, then
 * fetches the company to fill the info and schedule panels, centre the camera and draw a marker.
 * Company and design both start as empty objects from the constructor, so later checks have an
 * instance when a fetch fails or has not yet returned. A company with an address but no valid
 * coordinates is geocoded, and the coordinates found are written back into the stored company,
 * which onInfoLayoutClicked then uses for navigation.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.domain.AbsGeocoder;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.google.android.gms.maps.model.LatLng;

public class LocationPresenter extends Presenter<LocationPresenter.MVPView, LocationPresenter.Navigator> {

    /* Constants */
    private static final String DEFAULT_COLOR = "#0453d4";
    /* Properties */
    Company     company;
    Design      design;
    LatLng      mapCenter;

    Context context;
    UserRepository userRepository;
    AbsGeocoder geocoder;

    /**************/
    /** Contract **/
    /**************/

    public interface MVPView extends AbsMVPView {
        void configureGoogleMapSettings();
        void loadGoogleMap();
        void resizeMapView(int newHeight);
        void resizeBottomLayout(int newHeight);
        void moveCamera(double latitude, double longitude, float zoom);
        void showCompanyInfo(String companyName, String address);
        void showCompanySchedule(Schedule schedule);
        void showCompanySchedules(Schedule mondayToFriday, Schedule saturdayAndSunday);
        void showAddressNotAvailable();
        void showNoSchedulesAvailable();
        void drawMarkerOnMap(double lat, double lng, String companyName, String address, String hexColor);
    }

    public interface Navigator extends AbsNavigator {
        void launchNavigationIntent(double latitude, double longitude);
    }

    /********************************/
    /** Constructors and lifecycle **/
    /********************************/

    public LocationPresenter(Context context,
                             UserRepository userRepository,
                             AbsGeocoder geocoder) {
        this.company    = new Company();
        this.design = new Design();

        this.context    = context;
        this.userRepository = userRepository;
        this.geocoder   = geocoder;
    }

    @Override
    public void initialize() {
        view.loadGoogleMap();
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // The marker colour in onMapReady reads this field. If the company arrives before
                // the design, the placeholder design decides the colour.
                LocationPresenter.this.design = design;
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /*****************/
    /** Presentator **/
    /*****************/

    public void onMapReady(int sdkVersion, int screenHeight) {
        // Move camera to previous position or default position
        LatLng defaultMapCenter = new LatLng(37.165554, -3.598305);
        // The stored centre is used only when both its coordinates are non-zero. Otherwise the
        // camera goes to the fixed default point. Both cases use zoom 14.
        if (mapCenter != null && mapCenter.latitude != 0.0 && mapCenter.longitude != 0.0) {
            view.moveCamera(mapCenter.latitude, mapCenter.longitude, 14f);
        } else {
            view.moveCamera(defaultMapCenter.latitude, defaultMapCenter.longitude, 14f);
        }
        // Resize the map accordingly to the bottom layout size
        if (sdkVersion < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the map is resized to three quarters of the given height; for
            // example, 1280 becomes 960. From Lollipop on, no resize is requested.
            view.resizeMapView((int) (screenHeight * 0.75f));
        }
        // Configure the map fragment themes
        view.configureGoogleMapSettings();
        // Put the company marker on the map
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                LocationPresenter.this.company = company;
                // Update info panel
                if (LocationPresenter.this.company.hasAddress()) {
                    view.showCompanyInfo(company.getName(), company.getAddress());
                } else {
                    view.showAddressNotAvailable();
                }
                // Update schedules panel
                if (company.hasTwoDifferentSchedules()) {
                    // Two differing schedules show the first-day and last-day timetables
                    // separately. A single schedule shows only the first-day timetable, and with
                    // none the empty-schedule state is shown.
                    view.showCompanySchedules(company.getTimetableFirstDay(), company.getTimetableLastDay());
                } else if (company.hasSchedules()) {
                    view.showCompanySchedule(company.getTimetableFirstDay());
                } else {
                    view.showNoSchedulesAvailable();
                }
                // Update map camera position
                if (company.hasValidCoordinates()) {
                    view.moveCamera(company.getLatitude(), company.getLongitude(), 14);
                } else if (!company.hasValidCoordinates() && company.hasAddress()) {
                    // Geocoding uses the complete address, not the address shown in the panel. A
                    // null result leaves the coordinates and the camera as they were. Coordinates
                    // set here stay on the stored company, so onInfoLayoutClicked can navigate to
                    // them.
                    CustomAddress ca = geocoder.getLocationFromAddress(company.getCompleteAddress());
                    if (ca != null) {
                        company.setLatitude(ca.getLatitude());
                        company.setLongitude(ca.getLongitude());
                        view.moveCamera(company.getLatitude(), company.getLongitude(), 14);
                    }
                }
                // The marker is drawn on every successful fetch, with whatever coordinates the
                // company holds at this point. Its colour is the design's header colour, or
                // DEFAULT_COLOR when none is set.
                if (design.hasHeaderColor()) {
                    view.drawMarkerOnMap(
                        company.getLatitude(),
                        company.getLongitude(),
                        company.getName(),
                        company.getAddress(),
                        design.getHeaderColor()
                    );
                } else {
                    view.drawMarkerOnMap(
                        company.getLatitude(),
                        company.getLongitude(),
                        company.getName(),
                        company.getAddress(),
                        DEFAULT_COLOR
                    );
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    public void onSecurityExceptionConfiguringMaps(SecurityException se) {
    }

    public void onInfoLayoutClicked() {
        // Navigation starts only with valid coordinates, including coordinates filled in by
        // geocoding in onMapReady. Otherwise the tap does nothing.
        if (company != null && company.hasValidCoordinates()) {
            navigator.launchNavigationIntent(company.getLatitude(), company.getLongitude());
        }
    }
}
