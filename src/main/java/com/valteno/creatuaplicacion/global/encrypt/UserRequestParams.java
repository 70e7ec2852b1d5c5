/*
 * Builds appId|deviceId|gcmToken|email|password, the login field order without a trailing date, as
 * plaintext for BaseEncrypt.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class UserRequestParams extends BaseEncrypt {

    User user;

    public UserRequestParams(User user) {
        this.user = user;
    }

    @Override
    public String getParameters() {

        String str =  "";

        str += user.getAppId() + SEPARATOR;
        str += user.getDeviceId()    + SEPARATOR;
        str += user.getGcmToken()    + SEPARATOR;
        str += user.getEmail()       + SEPARATOR;
        // The password ends the string, with no trailing separator.
        str += user.getPassword();

        return str;
    }
}
