// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps): the maps library is a renderer
// that can't be served here (play-services-maps 17+ are AndroidX-only). Nothing is drawn: the map
// keeps the markers added, the camera position moved to, the listeners set and its UiSettings.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handed out by MapView.getMapAsync and SupportMapFragment.getMapAsync.
 */
public class GoogleMap {

    final List<Marker> markers = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    CameraPosition cameraPosition;
    boolean myLocationEnabled;
    OnInfoWindowCloseListener onInfoWindowCloseListener;
    OnInfoWindowClickListener onInfoWindowClickListener;
    OnMarkerClickListener onMarkerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        // No position needed here; Maps throws without one.
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * The markers added so far, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }

    /**
     * The position of the last camera move, or null before any move.
     */
    public CameraPosition getCameraPosition() {
        // Maps never returns null.
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here; Maps throws SecurityException without location permission.
        myLocationEnabled = enabled;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        onInfoWindowCloseListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        /**
         * Returns true when the click is consumed, false to keep the default behaviour.
         */
        boolean onMarkerClick(Marker marker);
    }
}
