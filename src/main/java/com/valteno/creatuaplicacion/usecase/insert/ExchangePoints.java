/*
 * Exchanges points as set out in an ExchangePointsRequest, and the Listener gets vouchers, an
 * error, or a no-connectivity notice.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

import java.util.List;

public interface ExchangePoints {

    interface Listener {
        /**
         * One success call carries both the voucher list and the updated points balance.
         */
        void onSuccess(List<PointsVoucher> pointsVoucherList, int newBalanceOfPoints);
        void onError(Exception e);
        void onNoInternetAvailable();
    }

    void exchangePoints(ExchangePointsRequest exchangePointsRequest, Listener listener);

}
