package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Event;

import java.util.List;

public interface GetEvents {

  /**
   * When the request is correct the List<Event> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the full event list once the request completes.
     */
    void onSuccess(List<Event> events);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of events
   * @param listener notified with the result
   */
  void getEvents(Listener listener);

}
