/*
 * Gives a GetUserReservations listener four fixed reservations synchronously, with the user
 * argument ignored. createReservation is protected so subclasses can build other lists. It copies
 * name, telephone, text and status from its arguments and stamps every entry with the same
 * timestamp.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;

import java.util.ArrayList;
import java.util.List;

public class GetUserReservationsMockImpl implements GetUserReservations {

    @Override
    public void getUserReservations(User user, Listener listener) {
        List<Reservation> reservations = new ArrayList();
        // Status descends from 3 to 0 across ids 10 to 13; each value is passed to setStatus
        // unchanged.
        reservations.add(createReservation(10, "Diego Navarro", "+34 600 000 001", "Tratamiento facial completo", 3));
        reservations.add(createReservation(11, "Pablo Serrano", "+34 600 000 001", "Tratamiento cabello ozone+", 2));
        reservations.add(createReservation(12, "Sofia Vidal", "+34 600 000 002", "Tratamiento laser varices", 1));
        reservations.add(createReservation(13, "Carmen Roldan", "+34 600 000 003", "Tratamiento varices+", 0));
        listener.onSuccess(reservations);
    }

    protected Reservation createReservation(long id, String name, String telephone, String text, int status) {
        Reservation reservation = new Reservation();
        reservation.setId(id);
        reservation.setName(name);
        reservation.setText(text);
        reservation.setTelephone(telephone);
        // Same hard-coded epoch-millisecond timestamp as the appointment mock, shared by all four
        // entries.
        reservation.setDate(1519297691000L);
        reservation.setStatus(status);
        return reservation;
    }
}
