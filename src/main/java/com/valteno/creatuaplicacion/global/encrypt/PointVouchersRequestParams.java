/*
 * Builds appId|userId|email|password|deviceId|date as the plaintext that BaseEncrypt encrypts;
 * unlike the login payload, it has no GCM token.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class PointVouchersRequestParams extends BaseEncrypt {

    User user;
    long date;

    public PointVouchersRequestParams(User user, long date) {
        this.user = user;
        this.date = date;
    }

    @Override
    public String getParameters() {

        String str =  "";

        str += user.getAppId() + SEPARATOR;
        str += user.getId()    + SEPARATOR;
        str += user.getEmail() + SEPARATOR;
        str += user.getPassword()    + SEPARATOR;
        str += user.getDeviceId()    + SEPARATOR;
        // The long date is appended as its decimal digits, not formatted as a date.
        str += date;

        return str;
    }
}
