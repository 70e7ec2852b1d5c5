// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model): the maps library is a
// renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps.model;

/**
 * A marker on the map, made by GoogleMap.addMarker from its MarkerOptions. Nothing is drawn; the
 * getters let a reader see what the map holds.
 */
public class Marker {

    final MarkerOptions options;
    boolean infoWindowShown;

    /**
     * Called by GoogleMap.addMarker.
     */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    /**
     * Opens the marker's info window (its title and snippet).
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }
}
