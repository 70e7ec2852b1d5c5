/*
 * Hands four fixed appointments to a GetUserAppointments listener synchronously, ignoring the user
 * argument. createAppointment is protected so subclasses can reuse it. It fills the contact fields
 * from its arguments and gives every entry the same hard-coded timestamp.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;

import java.util.ArrayList;
import java.util.List;

public class GetUserAppointmentsMockImpl implements GetUserAppointments {

    @Override
    public void getUserAppointments(User user, Listener listener) {
        List<Appointment> reservations = new ArrayList();
        // Ids run 10 to 13. The last argument, passed through as the status, runs from 3 down to
        // 0, so each status value appears exactly once.
        reservations.add(createAppointment(10, "Luis Ortega", "+34 600 000 001", "3 personas", 3));
        reservations.add(createAppointment(11, "Pablo R. S.", "+34 600 000 001", "+2 personas, variable", 2));
        reservations.add(createAppointment(12, "Elena Vidal", "+34 600 000 002", "Anotada", 1));
        reservations.add(createAppointment(13, "Carmen Soler", "+34 600 000 003", "Confirma que vendrá", 0));
        listener.onSuccess(reservations);
    }

    protected Appointment createAppointment(long id, String name, String telephone, String text, int status) {
        Appointment reservation = new Appointment();
        reservation.setId(id);
        reservation.setName(name);
        reservation.setText(text);
        reservation.setTelephone(telephone);
        // Fixed epoch-millisecond value, identical for every appointment; it does not vary with
        // the id.
        reservation.setDate(1519297691000L);
        reservation.setStatus(status);
        return reservation;
    }
}
