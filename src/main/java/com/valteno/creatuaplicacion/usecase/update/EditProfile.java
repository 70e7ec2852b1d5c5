/*
 * Edits a User's profile, and the Listener gets the updated User, an exception, or a
 * no-connectivity notice.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.User;

public interface EditProfile {

    interface Listener {
        void onSuccess(User user);
        void onError(Exception exception);
        void onNoInternetAvailable();
    }

    void editProfile(User user, Listener listener);
}
