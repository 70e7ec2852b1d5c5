package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface GetNotificationById {

  /**
   * When the request is correct the {@code CNotification} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(CNotification notification);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the notification with the given id
   * @param notificationId unique identifier to get the notification
   * @param listener notified with the result
   */
  void getNotificationById(long notificationId, Listener listener);

}
