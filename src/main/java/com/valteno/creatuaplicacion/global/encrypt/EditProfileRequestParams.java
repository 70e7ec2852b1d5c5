/*
 * Builds the encryptable edit-profile payload: app id, user id, email, password, device id and GCM
 * token, each followed by '|', then randomDate.
 */
package com.valteno.creatuaplicacion.global.encrypt;

import com.valteno.creatuaplicacion.global.model.User;

public class EditProfileRequestParams extends BaseEncrypt {

    User user;
    long randomDate = 0;

    public EditProfileRequestParams(User user, long randomDate) {
        this.user = user;
        this.randomDate = randomDate;
    }

    @Override
    public String getParameters() {

        // A null user field becomes the text null, because string concatenation does not skip it.
        String str = "";

        str += user.getAppId() + SEPARATOR;
        str += user.getId() + SEPARATOR;
        str += user.getEmail() + SEPARATOR;
        str += user.getPassword() + SEPARATOR;
        str += user.getDeviceId() + SEPARATOR;
        str += user.getGcmToken() + SEPARATOR;
        str += randomDate;

        return str;
    }

}
