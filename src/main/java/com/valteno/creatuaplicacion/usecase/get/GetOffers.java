package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Offer;

import java.util.List;

public interface GetOffers {

  /**
   * When the request is correct the List<Offer> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the full offer list once the request completes.
     */
    void onSuccess(List<Offer> offers);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of offers
   * @param listener notified with the result
   */
  void getOffers(Listener listener);

}
