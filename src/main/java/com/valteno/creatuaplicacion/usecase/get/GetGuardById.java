package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Guard;

public interface GetGuardById {

  /**
   * When the request is correct the {@code Guard} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(Guard guard);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the {@code Guard} with the given id
   * @param guardId unique identifier to get the guard
   * @param listener notified with the result
   */
  void getGuardById(long guardId, Listener listener);

}
