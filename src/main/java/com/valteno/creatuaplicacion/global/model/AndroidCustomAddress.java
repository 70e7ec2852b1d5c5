/*
 * Adapts android.location.Address to CustomAddress. Street name maps to thoroughfare, street
 * number to subThoroughfare, city to subAdminArea, and locality, country, postal code and
 * coordinates map to the matching fields. The id is kept outside the Address. String getters pass
 * through safeStr, so absent values come back as "". The no-argument constructor starts from an
 * empty Address in the default locale.
 */
package com.valteno.creatuaplicacion.global.model;

import android.location.Address;

import java.util.Locale;

public class AndroidCustomAddress implements CustomAddress {

    long id;
    Address address;

    public AndroidCustomAddress() {
        address = new Address(Locale.getDefault());
    }

    public AndroidCustomAddress(Address address) {
        this.address = address;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getStreetName() {
        return safeStr(address.getThoroughfare());
    }

    @Override
    public String getStreetNumber() {
        return safeStr(address.getSubThoroughfare());
    }

    @Override
    public String getLocalityName() {
        return safeStr(address.getLocality());
    }

    @Override
    public String getCityName() {
        return safeStr(address.getSubAdminArea());
    }

    @Override
    public String getCountryName() {
        return safeStr(address.getCountryName());
    }

    @Override
    public String getZip() {
        return safeStr(address.getPostalCode());
    }

    /**
     * Turns both null and "" into "", so callers can call isEmpty and equalsIgnoreCase without a
     * null check.
     */
    public String safeStr(String text) {
        return (text == null || text.isEmpty()) ? "" : (text);
    }

    @Override
    public String getAsString() {
        // The city is left out when it matches the locality ignoring case. Two empty values also
        // count as equal.
        boolean cityAndProvinceEquals = getCityName().equalsIgnoreCase(getLocalityName());
        StringBuilder strb = new StringBuilder();
        // Worked example: street "Calle Mayor", locality "Alcalá", city "Madrid" gives "Calle
        // Mayor, Alcalá, Madrid". If the city were "alcalá" the result would be "Calle Mayor,
        // Alcalá". Street number, zip and country never appear.
        strb.append(getStreetName())
                .append(getLocalityName().isEmpty() ? "" : ", ")
                .append(getLocalityName());
        if (!cityAndProvinceEquals) {
            strb.append(getCityName().isEmpty() ? "" : ", ")
                    .append(getCityName());
        }
        return strb.toString();
    }

    @Override
    public double getLatitude() {
        // Android's Address throws IllegalStateException when no latitude has been set, which is
        // the case for the no-argument constructor until setLatitude is called.
        return address.getLatitude();
    }

    @Override
    public double getLongitude() {
        return address.getLongitude();
    }

    @Override
    public void setStreetName(String streetName) {
        address.setThoroughfare(streetName);
    }

    @Override
    public void setStreetNumber(String streetNumber) {
        address.setSubThoroughfare(streetNumber);
    }

    @Override
    public void setLocalityName(String locality) {
        address.setLocality(locality);
    }

    @Override
    public void setCityName(String cityName) {
        address.setSubAdminArea(cityName);
    }

    @Override
    public void setCountryName(String country) {
        address.setCountryName(country);
    }

    @Override
    public void setZip(String zip) {
        address.setPostalCode(zip);
    }

    @Override
    public void setLatitude(double lat) {
        address.setLatitude(lat);
    }

    @Override
    public void setLongitude(double lon) {
        address.setLongitude(lon);
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }
}
