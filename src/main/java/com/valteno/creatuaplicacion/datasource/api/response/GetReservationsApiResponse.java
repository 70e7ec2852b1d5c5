/*
 * Turns each entry of the reservas list into a Reservation through its parseReservation method and
 * returns them as a new list, keeping their order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ReservationApiEntry;
import com.valteno.creatuaplicacion.global.model.Reservation;

import java.util.ArrayList;
import java.util.List;

public class GetReservationsApiResponse extends GenericApiResponse {

    List<ReservationApiEntry> reservas;

    public GetReservationsApiResponse() {}

    public List<Reservation> parseReservations() {
        List<Reservation> reservations = new ArrayList<>();
        // When reservas is null the result is an empty list rather than null.
        if (reservas != null) {
            for (ReservationApiEntry e : reservas) {
                reservations.add(e.parseReservation());
            }
        }
        return reservations;
    }
}
