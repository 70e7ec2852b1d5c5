package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Product;

import java.util.List;

public interface GetShoppingCart {

  /**
   * onSuccess receives the list of products inside the shopping cart
   */
  interface Listener {
    /**
     * Each product in the list is one entry in the cart.
     */
    void onSuccess(List<Product> cartList);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Callers must pass a listener, because the result arrives only through it.
   */
  void getShoppingCart(Listener listener);
}
