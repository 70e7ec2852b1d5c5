package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Event;

public interface GetEventById {

  /**
   * When the request is correct the {@code Event} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(Event event);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the event with the given id
   * @param eventId unique identifier to get the event
   * @param listener notified with the result
   */
  void getEventById(long eventId, Listener listener);

}
