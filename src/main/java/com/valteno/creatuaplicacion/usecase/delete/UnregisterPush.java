package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.User;

public interface UnregisterPush {

    /**
     * When the user is unregistered from the API the {@code onSuccess} method will be called,
     * otherwise {@code onError} will be called
     */
    interface Listener {
        /**
         * Receives the same user that was asked to unregister, so callers can continue with it.
         */
        void onSuccess(User user);

        void onError(Exception exception);
    }

    /**
     * Result arrives only through the listener, so callers must not assume completion on return.
     */
    void unregisterPush(User user, Listener listener);
}
