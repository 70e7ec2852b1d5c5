package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Coupon;

public interface GetCouponById {

  /**
   * When the request is correct the {@code Coupon} will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Each request ends in exactly one of these three callbacks.
     */
    void onSuccess(Coupon coupon);

    void onError(Exception error);

    /**
     * Kept apart from onError so callers can show a connectivity message instead of a failure.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the coupon with the given id
   * @param couponId unique identifier to get the coupon
   * @param listener notified with the result
   */
  void getCouponById(long couponId, Listener listener);

}
