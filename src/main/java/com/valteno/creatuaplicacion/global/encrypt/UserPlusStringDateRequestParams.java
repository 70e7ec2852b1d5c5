/*
 * Uses the same field layout as UserPlusDateRequestParams,
 * appId|userId|email|password|deviceId|date. It takes the date already as a string and appends it
 * unchanged.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class UserPlusStringDateRequestParams extends BaseEncrypt {

    User user;
    String date;

    public UserPlusStringDateRequestParams(User user, String date) {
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
        // A null date appends the text null.
        str += date;

        return str;
    }
}
