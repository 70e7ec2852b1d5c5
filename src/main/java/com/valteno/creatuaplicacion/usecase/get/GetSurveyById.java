package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;

public interface GetSurveyById {

    /**
     * {@code onSuccess} is called when the survey is correctly retrieved, {@code onError} or
     * {@code onNoInternetAvailable} are called otherwise
     */
    interface Listener {

        /**
         * Each request ends in exactly one of these three callbacks.
         */
        void onSuccess(Survey survey);

        void onError(Exception exception);

        /**
         * Kept apart from onError so callers can show a connectivity message instead of a failure.
         */
        void onNoInternetAvailable();
    }

    /**
     * Notifies the {@code Survey}
     *
     * @param surveyId unique identifier to get the survey
     * @param listener Listener to notify about the fetching progress
     */
    void getSurveyById(long surveyId, Listener listener);
}
