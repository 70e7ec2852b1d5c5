package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.User;

public interface GetLoggedUser {

    /**
     * Notified with the {@code LoggedUser} when obtained from the API. {@code onError} is called
     * when any error occurs while communicating with the API
     */
    interface Listener {

        void onSuccess(User user);

        void onError(Exception exception);
    }

    /**
     * Synchronous read, while getLoggedUserAsync delivers its result through the listener.
     */
    User getLoggedUser();

    /**
     * It will return true when the {@code LoggedUser} is still in disk
     */
    boolean isUserLogged();

    /**
     * Unlike most listeners here, there is no separate offline callback, so such failures come
     * through onError.
     */
    void getLoggedUserAsync(Listener listener);
}
