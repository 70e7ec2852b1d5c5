/*
 * Authenticates a User, and the Listener gets the resulting User, an exception, or a
 * no-connectivity notice.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface Authenticate {

    interface Listener {
        void onSuccess(User user);
        void onError(Exception e);
        void onNoInternetAvailable();
    }

    void authenticate(User user, Listener listener);

}
