/*
 * Carries a user's account and contact data as plain fields with getters and setters, plus
 * has-checks that count null and empty strings alike as missing. No setter checks or trims what it
 * gets, so the has-checks are where this class judges emptiness. Image path, push token and device
 * id get no default and start null, unlike the form fields.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;

/**
 * A user of the app. The form fields start with the flavour's defaults from BuildConfig; a setter
 * stores what it is given, null included. The ids are 0 until they are set.
 */
public class User {

    /**
     * Holds the server id; it stays 0 until setId is called, which hasId reads as absent.
     */
    long id;

    /**
     * 0 means no app id was set.
     */
    long appId;

    /**
     * hasEmail is already true when the build default is non-empty, even before the user types
     * anything.
     */
    String email = BuildConfig.DEFAULT_EMAIL;

    String password = BuildConfig.DEFAULT_PASSWORD;

    String name = BuildConfig.DEFAULT_NAME;

    String surname = BuildConfig.DEFAULT_SURNAME;

    String telephone = BuildConfig.DEFAULT_TELEPHONE;

    String address = BuildConfig.DEFAULT_ADDRESS;

    String zipCode = BuildConfig.DEFAULT_ZIP;

    String city = BuildConfig.DEFAULT_LOCALITY;

    String province = BuildConfig.DEFAULT_PROVINCE;

    String country = BuildConfig.DEFAULT_COUNTRY;

    /**
     * imagePath, gcmToken and deviceId have no initializer, so their getters return null until
     * set; only the image has a has-check.
     */
    String imagePath;

    String gcmToken;

    String deviceId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Ids start at 1, so 0 (and any negative value) means the server has not given one yet.
     */
    public boolean hasId() {
        return id > 0;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null and "" both give false; a string of spaces gives true, since only the length is
     * checked.
     */
    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean hasPassword() {
        return password != null && password.length() > 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public boolean hasSurname() {
        return surname != null && surname.length() > 0;
    }

    /**
     * Telephone, address, zip code, province and country have no has-check, so a caller that set
     * null here must handle null from the getter itself.
     */
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * The city is the locality: it is stored under the "locality" preference.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Example: null or "" gives false and "img/3.png" gives true; the path itself is not checked.
     */
    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
