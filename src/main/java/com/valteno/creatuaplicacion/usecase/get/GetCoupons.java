package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Coupon;

import java.util.List;

public interface GetCoupons {

  /**
   * When the request is correct the List<Coupon> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the available coupons once the request completes.
     */
    void onSuccess(List<Coupon> coupons);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Notifies the coupons available
   *
   * @param listener notified with the result
   */
  void getCoupons(Listener listener);

}
