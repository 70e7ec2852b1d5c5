/*
 * Request payload made of an app id, a code and a user, set in the constructor and read through
 * getters; there are no setters.
 */
package com.valteno.creatuaplicacion.global.model;

public class AddPointsRequest {

    long appId;
    String code;
    User user;

    public AddPointsRequest(long appId, String code, User user) {
        this.appId = appId;
        this.code = code;
        this.user = user;
    }

    public long getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public User getUser() {
        return user;
    }
}
