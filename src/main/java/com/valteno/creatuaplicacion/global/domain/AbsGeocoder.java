/*
 * Resolves a free-text address into a CustomAddress, implemented by AndroidGeocoder.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CustomAddress;

public interface AbsGeocoder {

    CustomAddress getLocationFromAddress(String strAddress);
}
