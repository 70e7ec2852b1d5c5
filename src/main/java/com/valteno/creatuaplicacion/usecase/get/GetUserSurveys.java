package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserSurveys {

  /**
   * When the request is correct the List<Survey> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the surveys of the user passed to the request.
     */
    void onSuccess(List<Survey> surveys);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of surveys of the given user
   * @param listener notified with the result
   */
  void getUserSurveys(User loggedUser, Listener listener);

}
