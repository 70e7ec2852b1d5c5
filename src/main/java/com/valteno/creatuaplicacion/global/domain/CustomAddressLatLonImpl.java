/*
 * Holds only a latitude and longitude behind the CustomAddress interface. Every text getter
 * returns null and getId returns 0. Every setter ignores its argument, including setLatitude and
 * setLongitude, so the coordinates are fixed at construction.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CustomAddress;

public class CustomAddressLatLonImpl implements CustomAddress {

    /**
     * These zero initializers are always overwritten by the constructor.
     */
    double lat = 0;
    double lon = 0;

    public CustomAddressLatLonImpl(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public long getId() {
        // Always 0, since no id is stored.
        return 0;
    }

    @Override
    public String getStreetName() {
        return null;
    }

    @Override
    public String getStreetNumber() {
        return null;
    }

    @Override
    public String getLocalityName() {
        return null;
    }

    @Override
    public String getCityName() {
        return null;
    }

    @Override
    public String getCountryName() {
        return null;
    }

    @Override
    public String getZip() {
        return null;
    }

    /**
     * Returns null like the other text fields, so callers that print the address must handle null.
     */
    @Override
    public String getAsString() {
        return null;
    }

    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public double getLongitude() {
        return lon;
    }

    @Override
    public void setStreetName(String streetName) {

    }

    @Override
    public void setStreetNumber(String streetNumber) {

    }

    @Override
    public void setLocalityName(String locality) {

    }

    @Override
    public void setCityName(String cityName) {

    }

    @Override
    public void setCountryName(String country) {

    }

    @Override
    public void setZip(String zip) {

    }

    /**
     * Does nothing, so lat keeps the value passed to the constructor.
     */
    @Override
    public void setLatitude(double lat) {

    }

    @Override
    public void setLongitude(double lon) {

    }

    @Override
    public void setId(long id) {

    }
}
