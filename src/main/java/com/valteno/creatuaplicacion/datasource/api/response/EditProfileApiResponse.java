/*
 * Profile-edit reply that maps its nested userapp entry to a User, or returns a blank User when
 * that entry is null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.UserApiEntry;
import com.valteno.creatuaplicacion.global.model.User;

public class EditProfileApiResponse extends GenericApiResponse {

    UserApiEntry userapp;


    public EditProfileApiResponse() {    }

    public User parseUser() {
        return userapp != null ? userapp.parseUser() : new User();
    }
}
