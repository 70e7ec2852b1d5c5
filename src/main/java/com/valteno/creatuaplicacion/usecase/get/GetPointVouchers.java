/*
 * Declares fetching a user's point vouchers, with the result reported through a listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetPointVouchers {
  interface Listener {

    /**
     * Success passes the voucher list together with a separate total points count.
     */
    void onSuccess(List<PointsVoucher> pointsVouchers, int totalPoints);

    void onFailure(Exception exception);

    void onNoInternetAvailable();
  }

  void getPointVouchers(User user, Listener listener);
}
