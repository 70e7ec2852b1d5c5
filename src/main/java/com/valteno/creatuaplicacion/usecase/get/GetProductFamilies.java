package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Family;

import java.util.List;

public interface GetProductFamilies {

  /**
   * When the request is correct the List<Family> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the product families once the request completes.
     */
    void onSuccess(List<Family> families);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of product families
   * @param listener notified with the result
   */
  void getProductFamilies(Listener listener);

}
