/*
 * Registers a User, and the Listener gets the resulting User on success or the exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface RegisterUser {

    interface Listener {
        void onSuccess(User user);
        void onError(Exception exception);
    }

    void registerUser(User user, Listener listener);

}
