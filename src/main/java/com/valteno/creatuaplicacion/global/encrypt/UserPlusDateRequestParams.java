/*
 * Builds appId|userId|email|password|deviceId followed by the date, for encryption by BaseEncrypt.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class UserPlusDateRequestParams extends BaseEncrypt {

    User user;
    long date;

    public UserPlusDateRequestParams(User user, long date) {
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
        // The long timestamp goes through DateUtil.formatDateSimple, so the payload carries
        // formatted text rather than the raw number that PointVouchersRequestParams sends.
        str += DateUtil.formatDateSimple(date);

        return str;
    }
}
