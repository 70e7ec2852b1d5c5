package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Product;

import java.util.List;

public interface GetProducts {

  /**
   * When the request is correct the List<Product> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the full product list once the request completes.
     */
    void onSuccess(List<Product> products);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of products
   * @param listener notified with the result
   */
  void getProducts(Listener listener);

}
