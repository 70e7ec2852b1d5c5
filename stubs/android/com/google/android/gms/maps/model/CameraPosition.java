// Stand-in for Google Maps' CameraPosition (com.google.android.gms.maps.model): the maps library is
// a renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps.model;

/**
 * Where the camera looks: target point, zoom level, tilt and bearing in degrees.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        // Null target allowed; Maps throws here.
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
