// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps): the maps library is a
// renderer that can't be served here (play-services-maps 17+ are AndroidX-only).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
