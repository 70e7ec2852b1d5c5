/*
 * Registers a User for push, and the Listener gets the resulting User or the exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface RegisterPush {

    interface Listener {
        void onSuccess(User user);
        void onError(Exception exception);
    }

    void registerPush(User user, Listener listener);

}
