/*
 * Inserts a Reservation, and the Listener gets the resulting Reservation on success or the
 * exception on failure.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Reservation;

public interface InsertReservation {

    interface Listener {
        void onSuccess(Reservation reservation);
        void onError(Exception e);
    }

    void insertReservation(Reservation reservation, Listener listener);

}
