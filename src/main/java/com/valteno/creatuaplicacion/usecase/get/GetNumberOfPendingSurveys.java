package com.valteno.creatuaplicacion.usecase.get;

public interface GetNumberOfPendingSurveys {

    /**
     * When the request is correct 'onSuccess' will be called, otherwise
     * 'onError' or 'onNoInternetAvailable' will be called
     */
    interface Listener {
        /**
         * Delivers only a count, so callers needing the surveys themselves use GetUserSurveys.
         */
        void onSuccess(int numberOfPendingSurveys);

        void onError(Exception error);

        /**
         * Lets callers tell an offline state apart from a server error.
         */
        void onNoInternetAvailable();
    }

    /**
     * Returns the number of pending surveys
     *
     * @param listener listener notified of anything going on
     */
    void getNumberOfPendingSurveys(Listener listener);
}
