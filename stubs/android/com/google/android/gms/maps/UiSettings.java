// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps): the maps library is a
// renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps;

/**
 * The map's UI switches, kept as set.
 */
public class UiSettings {

    /**
     * Start false; Maps starts them enabled.
     */
    boolean zoomControlsEnabled;
    boolean allGesturesEnabled;
    boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
