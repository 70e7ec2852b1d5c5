/*
 * Covers the location section: the company marker, camera and address panel on the map, and
 * geocoding of the address when the data has no coordinates. It also covers marker taps toggling
 * the panel, the choice between LocationLollipopFragment and LocationFragment by SDK level, and
 * the no-connection message. mapOf finds the map fragment by tag and waits for a marker. company()
 * reaches the company object in BackendServer data, so a test can edit it before the app starts.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapTaps;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.ui.Sections;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.presenter.MainPresenter;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

public class LocationTest extends AppTestBase {

    /** The device's geocoder, answering the one address it is told (Robolectric's gives none). */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        /**
         * The location name of the last lookup, read back by the test.
         */
        static String asked;

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            asked = locationName;
            Address address = new Address(Locale.getDefault());
            address.setLatitude(37.1773);
            address.setLongitude(-3.5986);
            return Collections.singletonList(address);
        }
    }

    private static GoogleMap mapOf(MainActivity activity) {
        // The map fragment is added under its class's canonical name as its tag.
        LocationMapFragment map = (LocationMapFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LocationMapFragment.class.getCanonicalName());
        // The GoogleMap and its marker appear asynchronously, once the map and the company data
        // are both ready.
        waitUntil(() -> map.map != null && !map.map.getMarkers().isEmpty());
        return map.map;
    }

    private static JsonObject company() {
        // The company object sits under empresa in the first element of apps.
        return BackendServer.data().getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonObject("empresa");
    }

    @Test
    public void companyMarkedOnMapWithAddressPanelAndNavigation() {
        MainActivity activity = startMainActivity();
        // At the test's SDK level, the Lollipop fragment is the one opened.
        assertTrue(Sections.open(activity, R.id.menu_item_location) instanceof LocationLollipopFragment);
        GoogleMap map = mapOf(activity);

        Marker marker = map.getMarkers().get(0);
        assertEquals("Demo Shop", marker.getTitle());
        assertEquals("Calle Mayor 12", marker.getSnippet());
        // Coordinates are compared to four decimals.
        assertEquals(40.4168, marker.getPosition().latitude, 1e-4);
        assertEquals(-3.7038, marker.getPosition().longitude, 1e-4);
        assertEquals(40.4168, map.getCameraPosition().target.latitude, 1e-4);
        assertEquals(-3.7038, map.getCameraPosition().target.longitude, 1e-4);
        // Zoom is expected to be exactly 14.
        assertEquals(14f, map.getCameraPosition().zoom, 0f);
        // Both presenters fill the panel (one with "Address: ..."), in whichever order their
        // answers arrive.
        List<String> panel = texts(activity.findViewById(R.id.location_lyt_address));
        assertEquals("Demo Shop", panel.get(0));
        assertTrue(panel.get(1), panel.get(1).endsWith("Calle Mayor 12"));

        LocationLollipopFragment location = (LocationLollipopFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container);
        // Navigation needs the presenter's company to have valid coordinates, so the test waits
        // for that, reading the field through reflection.
        waitUntil(() -> ReflectionHelpers.<Company>getField(location.presenter, "company").hasValidCoordinates());
        Sections.tap(activity.findViewById(R.id.location_btn_navigate));
        Uri navigation = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("maps.google.com", navigation.getHost());
        // daddr holds "latitude,longitude"; splitting on the comma gives the two numbers.
        String[] destination = navigation.getQueryParameter("daddr").split(",");
        assertEquals(40.4168, Double.parseDouble(destination[0]), 1e-4);
        assertEquals(-3.7038, Double.parseDouble(destination[1]), 1e-4);
    }

    @Test
    @Config(shadows = GeocoderShadow.class)
    public void addressGeocodedWhenTheDataHasNoPosition() {
        // Zero latitude and longitude leave the company without a position, so the address is
        // geocoded instead.
        company().addProperty("latitud", 0);
        company().addProperty("longitud", 0);
        MainActivity activity = startMainActivity();
        Sections.open(activity, R.id.menu_item_location);
        GoogleMap map = mapOf(activity);

        // The geocoder is asked for the address fields joined with ", ".
        assertEquals("Calle Mayor 12, 28013, Madrid, Madrid", GeocoderShadow.asked);
        // The marker and camera use the geocoder's coordinates, not the zeros in the data.
        assertEquals(37.1773, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(-3.5986, map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void markerTapAndInfoWindowCloseToggleTheAddressPanel() {
        MainActivity activity = startMainActivity();
        Sections.open(activity, R.id.menu_item_location);
        GoogleMap map = mapOf(activity);
        Marker marker = map.getMarkers().get(0);
        View panel = activity.findViewById(R.id.location_lyt_address);

        MapTaps.tapMarker(map, marker);
        // The panel hides only after two seconds of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // A second tap on the same marker brings the panel straight back.
        MapTaps.tapMarker(map, marker);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Closing the info window hides the panel again after the same delay.
        MapTaps.closeInfoWindow(map, marker);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void sdkLevelBelowLollipopOpensTheMapViewScreen() {
        MainActivity activity = startMainActivity();
        // The presenter is reached by reflection so the test can feed it an SDK level.
        MainPresenter presenter = ReflectionHelpers.getField(activity, "presenter");
        // 21 is Lollipop, which selects LocationLollipopFragment.
        presenter.onSdkVersionReceived(21);
        assertTrue(Sections.open(activity, R.id.menu_item_location) instanceof LocationLollipopFragment);
        waitUntil(() -> ((TextView) activity.findViewById(R.id.location_tv_address)).getText().toString().contains("Calle Mayor 12"));

        // 20, below Lollipop, makes the same menu item open LocationFragment with its own map.
        presenter.onSdkVersionReceived(20);
        LocationFragment location = Sections.open(activity, R.id.menu_item_location);
        waitUntil(() -> location.map != null && !location.map.getMarkers().isEmpty());
        assertEquals(40.4168, location.map.getMarkers().get(0).getPosition().latitude, 1e-4);
        assertEquals("[Address: Calle Mayor 12, Opening hours: Lunes / Domingo]",
                texts(activity.findViewById(R.id.location_lyt_info)).toString());
        // Tapping the info block starts navigation to the company's coordinates.
        Sections.tap(activity.findViewById(R.id.location_lyt_info));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("daddr=40.4168"));
    }

    @Test
    public void noConnectionShowsAddressNotAvailable() {
        MainActivity activity = startMainActivity();
        // BackendServer is stopped only after the home fragment is up, so the app starts normally
        // and only the location request fails.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) != null);
        BackendServer.stop();
        Sections.open(activity, R.id.menu_item_location);
        waitUntil(() -> texts(activity.findViewById(R.id.location_lyt_address)).contains("Address not available"));
    }
}
