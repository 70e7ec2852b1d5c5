/*
 * Builds Google Maps MarkerOptions, either from raw coordinates with a hue-tinted default pin or
 * from a CustomAddress with a fixed blue icon.
 */
package com.valteno.creatuaplicacion.global.util;

import android.graphics.Color;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapUtils {

    /**
     * Private so that the class serves only as a holder of static helpers.
     */
    private MapUtils(){

    }

    /**
     * An empty or null address falls back to the "Pulse para ver" snippet; the icon comes from
     * getMarkerIcon, so the color string must be one that Color.parseColor accepts.
     */
    public static MarkerOptions generateMarkerForCoordinates(double lat, double lon, String name, String address, String resolvedColor) {
        String s;
        if (address != null && address.length() > 0) {
            s = address;
        } else {
            s = "Pulse para ver";// just a fallback text for the snippet
        }

        // generamos icono
        BitmapDescriptor icon = getMarkerIcon(resolvedColor);
        MarkerOptions mo = new MarkerOptions().icon(icon).position(new LatLng(lat, lon)).flat(true).snippet(s).rotation(0).title(name);
        return mo;
    }

    public static MarkerOptions generateMarkerForAddress(CustomAddress addr) {

        int markerRes = R.mipmap.marker_blue;

        double lat = addr.getLatitude();
        double lng = addr.getLongitude();

        // Null address fields appear as the text "null", e.g. a title of "Main null".
        String title = String.format("%s %s", addr.getStreetName(), addr.getStreetNumber());
        String snippet = String.format("%s, %s (%s)", addr.getZip(), addr.getCityName(), addr.getCountryName());

        // TODO. OBTENER NOMBRE

        MarkerOptions mo = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(markerRes)).position(new LatLng(lat, lng)).flat(true).snippet(snippet).rotation(0).title(title);
        return mo;
    }

    /**
     * Keeps only the hue (0 to 360) of the parsed color, so "#FF0000" gives hue 0, a red pin, and
     * saturation and brightness are lost. A malformed string makes parseColor throw
     * IllegalArgumentException.
     */
    public static BitmapDescriptor getMarkerIcon(String color) {

        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(color), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }
}
