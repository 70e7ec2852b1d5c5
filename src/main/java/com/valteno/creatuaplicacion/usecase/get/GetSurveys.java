package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;

import java.util.List;

/**
 * Deprecated; GetUserSurveys offers the same kind of list, scoped to a given user.
 */
@Deprecated
public interface GetSurveys {

    /**
     * When the request is correct the List<Survey> will be passed to onSuccess, otherwise
     * onError or onNoInternetAvailable will be called
     */
    interface Listener {
        /**
         * Receives the survey list once the request completes.
         */
        void onSuccess(List<Survey> surveys);

        void onError(Exception error);

        /**
         * Lets callers tell an offline state apart from a server error.
         */
        void onNoInternetAvailable();
    }

    /**
     * Returns the list of surveys
     * @param listener notified with the result
     */
    void getSurveys(Listener listener);
}
