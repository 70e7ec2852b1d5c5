package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Order;

public interface GetOrderById {

  /**
   * When the request is correct the {@code Order} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the detailed order, which may be a different instance from the one passed in.
     */
    void onSuccess(Order order);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Requests the given order's details
   */
  void getOrderById(Order order, Listener listener);

}
