// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model): the maps library
// is a renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps.model;

/**
 * A marker icon: either the default marker tinted to a hue, or an image resource.
 * Made by BitmapDescriptorFactory.
 */
public class BitmapDescriptor {

    /** Hue in degrees of the default marker; used when resourceId is 0. */
    final float hue;
    /** Image resource of the icon, or 0 for the default marker. */
    final int resourceId;

    BitmapDescriptor(float hue, int resourceId) {
        this.hue = hue;
        this.resourceId = resourceId;
    }
}
