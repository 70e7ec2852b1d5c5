/*
 * Updates the logged User directly with no result, or through the Async variant, which reports to
 * the Listener.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.User;

public interface UpdateLoggedUser {

    interface Listener {
        void onSuccess(User user);
        void onError(Exception e);
    }

    void updateLoggedUser(User user);

    void updateLoggedUserAsync(User user, Listener listener);
}
