/*
 * Returns the reservas count as received; it is 0 when the count is absent, since it defaults to
 * 0.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class ReservationsApiResponse extends GenericApiResponse {

    int reservas = 0;

    public ReservationsApiResponse() {}

    public int parseReservation() {
        return this.reservas;
    }
}
