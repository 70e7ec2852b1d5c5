/*
 * Address abstraction with an id, street name and number, locality, city, country, zip,
 * coordinates and a one-line text form. Each stored value has a matching getter and setter.
 */
package com.valteno.creatuaplicacion.global.model;

public interface CustomAddress {

    public long getId();

    String getStreetName();

    String getStreetNumber();

    public String getLocalityName();

    String getCityName();

    String getCountryName();

    String getZip();

    String getAsString();

    double getLatitude();

    double getLongitude();

    void setStreetName(String streetName);

    void setStreetNumber(String streetNumber);

    void setLocalityName(String locality);

    void setCityName(String cityName);

    void setCountryName(String country);

    void setZip(String zip);

    void setLatitude(double lat);

    void setLongitude(double lon);

    void setId(long id);

}
