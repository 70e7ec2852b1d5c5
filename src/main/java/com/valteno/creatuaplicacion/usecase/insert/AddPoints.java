/*
 * Adds points from an AddPointsRequest, and the outcome goes to a Listener rather than being
 * returned.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

public interface AddPoints {

    interface Listener {
        void onSuccess(PointsVoucher pointsVoucher);
        void onError(Exception e);
        /**
         * This is separate from onError, so a lack of connectivity is reported apart from other
         * failures.
         */
        void onNoInternetAvailable();
    }

    void addPoints(AddPointsRequest addPointsRequest, Listener listener);

}
