package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetNotifications {

  /**
   * When the request is correct the List<CNotification> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the notifications once the request completes.
     */
    void onSuccess(List<CNotification> notifications);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of notifications
   * @param listener notified with the result
   */
  void getNotifications(User user, Listener listener);

}
