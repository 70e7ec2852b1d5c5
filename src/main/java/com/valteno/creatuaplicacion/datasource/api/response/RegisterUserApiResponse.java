/*
 * Registration reply that maps its nested userapp entry into a User through
 * UserApiEntry.parseUser, or returns a blank User when that entry is null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.UserApiEntry;
import com.valteno.creatuaplicacion.global.model.User;

public class RegisterUserApiResponse extends GenericApiResponse {

    UserApiEntry userapp;

    public RegisterUserApiResponse() {    }

    public User parseUser() {
        User user;
        if (userapp != null) {
            user = userapp.parseUser();
        } else {
            user = new User();
        }
        return user;
    }
}
