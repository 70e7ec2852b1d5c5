// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps): the maps library is a
// renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move, made by CameraUpdateFactory and applied with GoogleMap.moveCamera.
 */
public class CameraUpdate {

    final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
