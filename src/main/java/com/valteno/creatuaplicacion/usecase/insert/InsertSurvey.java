/*
 * Inserts a Survey for a given User, and the Listener gets the resulting Survey or the exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;

public interface InsertSurvey {

    interface Listener {
        void onSuccess(Survey survey);
        void onError(Exception e);
    }

    /**
     * The User is passed apart from the Survey, as its own argument.
     */
    void insertSurvey(User user, Survey survey, Listener listener);
}
