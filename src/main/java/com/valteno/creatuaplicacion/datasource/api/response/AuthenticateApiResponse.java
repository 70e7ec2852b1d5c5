/*
 * Authentication reply whose success needs both the inherited zero-error check and a positive
 * autentificado value. parseUser maps the nested userapp entry, or returns a blank User when that
 * entry is null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.UserApiEntry;
import com.valteno.creatuaplicacion.global.model.User;

public class AuthenticateApiResponse extends GenericApiResponse {

    int autentificado;
    UserApiEntry userapp;

    public AuthenticateApiResponse() {    }

    @Override
    public boolean isSuccessful() {
        // For example, errorCode 0 with autentificado 0 counts as a failure.
        return super.isSuccessful() && this.autentificado > 0;
    }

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
