package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Product;

public interface GetProductById {

  /**
   * When the request is correct the {@code Product} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(Product product);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Gets the details of the given product
   *
   * @param productId unique identifier to get the product
   * @param listener notified with the result
   */
  void getProducyById(long productId, Listener listener);

}
