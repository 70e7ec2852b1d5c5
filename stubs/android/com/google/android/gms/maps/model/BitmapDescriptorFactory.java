// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model): the maps
// library is a renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * The default marker tinted to the given hue (0 to 360 degrees).
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue, 0);
    }

    /**
     * An icon taken from an image resource.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(0, resourceId);
    }
}
