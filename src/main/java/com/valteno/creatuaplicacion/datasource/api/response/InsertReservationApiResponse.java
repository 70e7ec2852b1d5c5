/*
 * Reservation-insert reply that stores the reservas count as the status of an otherwise blank
 * Reservation; the count defaults to 0.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.Reservation;

public class InsertReservationApiResponse extends GenericApiResponse {

    int reservas = 0;

    public InsertReservationApiResponse() {}

    public Reservation parseReservation() {
        Reservation r = new Reservation();
        r.setStatus(reservas);
        return r;
    }
}
