/*
 * Inserts a logged User directly with no result, or through the Async variant, which reports to
 * the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface InsertLoggedUser {

    interface Listener {
        void onSuccess(User user);
        void onError(Exception e);
    }

    void insertLoggedUser(User user);

    void insertLoggedUserAsync(User user, Listener listener);

}
