// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps): the maps library is
// a renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * A move that puts the camera at the given position.
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        // Works uninitialized, unlike Maps, which throws.
        return new CameraUpdate(cameraPosition);
    }
}
