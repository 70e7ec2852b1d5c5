/*
 * Looks up an address string through Android's Geocoder and wraps the first match in an
 * AndroidCustomAddress, returning null when nothing is found or the lookup fails.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.location.Address;
import android.location.Geocoder;

import com.valteno.creatuaplicacion.global.model.AndroidCustomAddress;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

import java.io.IOException;
import java.util.List;

public class AndroidGeocoder implements AbsGeocoder {

    Geocoder geocoder;

    public AndroidGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }


    @Override
    public CustomAddress getLocationFromAddress(String strAddress) {

        CustomAddress androidCustomAddress = null;

        try {

            List<Address> address;

            // Asks for at most five candidate matches, but only the first one is used below.
            address = geocoder.getFromLocationName(strAddress, 5);

            if (address != null && !address.isEmpty()) {

                Address location = address.get(0);

                location.getLatitude();
                location.getLongitude();

                androidCustomAddress = new AndroidCustomAddress(location);
            }

        } catch (IOException ex) {

            ex.printStackTrace();
        }

        // Null when the list is null or empty, or when getFromLocationName threw IOException.
        return androidCustomAddress;
    }

}
