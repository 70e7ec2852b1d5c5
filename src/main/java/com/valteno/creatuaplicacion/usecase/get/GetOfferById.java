package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Offer;

public interface GetOfferById {

  /**
   * When the request is correct the {@code Offer} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(Offer offer);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the offer with the given id
   * @param offerId unique identifier to get the offer
   * @param listener notified with the result
   */
  void getOfferById(long offerId, Listener listener);

}
