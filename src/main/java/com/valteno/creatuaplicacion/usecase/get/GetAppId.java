package com.valteno.creatuaplicacion.usecase.get;

/**
 * Offers both a blocking read and a callback-based read of the same id.
 */
public interface GetAppId {

    /**
     * Returns the APP_ID retrieved from the API
     */
    long getAppId();

    /**
     * Asynchronous version
     */
    void getAppIdAsync(Listener listener);

    /**
     * Result callbacks
     */
    interface Listener {
        /**
         * Uses a primitive long, so a missing id cannot be signalled as null here.
         */
        void onSuccess(long appId);
        void onError(Exception e);
    }
}
