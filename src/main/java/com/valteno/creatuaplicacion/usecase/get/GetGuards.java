package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Guard;

import java.util.List;

public interface GetGuards {

  /**
   * When the request is correct the List<Guard> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the full guard list once the request completes.
     */
    void onSuccess(List<Guard> guards);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of {@code Guard}s
   * @param listener notified with the result
   */
  void getGuards(Listener listener);

}
