/*
 * Builds the login payload as appId|deviceId|gcmToken|email|password|date; the encrypted request
 * relies on this field order.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class LoginRequestParams extends BaseEncrypt {

    User user;
    String date;

    public LoginRequestParams(User user, String date) {
        this.user = user;
        this.date = date;
    }

    @Override
    public String getParameters() {

        String str =  "";

        // No escaping is done, so a '|' inside a field adds an extra separator to the payload.
        str += user.getAppId()      + SEPARATOR;
        str += user.getDeviceId()   + SEPARATOR;
        str += user.getGcmToken()   + SEPARATOR;
        str += user.getEmail()      + SEPARATOR;
        str += user.getPassword()   + SEPARATOR;
        str += date;

        return str;
    }
}
