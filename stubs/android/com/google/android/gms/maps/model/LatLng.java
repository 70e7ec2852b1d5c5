// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model): the maps library is a
// renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps.model;

/**
 * A geographic point in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Unclamped; Maps clamps and wraps.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
