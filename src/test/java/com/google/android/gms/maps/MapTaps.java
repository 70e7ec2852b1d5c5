package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

/** Test helper: fires the listeners the app set on the map stand-in, as a user's tap would. */
public final class MapTaps {

    private MapTaps() {
    }

    /**
     * Lives in the maps package to reach the map's listener fields. Tapping before the app has set
     * them throws.
     */
    public static boolean tapMarker(GoogleMap map, Marker marker) {
        return map.onMarkerClickListener.onMarkerClick(marker);
    }

    public static void closeInfoWindow(GoogleMap map, Marker marker) {
        map.onInfoWindowCloseListener.onInfoWindowClose(marker);
    }
}
