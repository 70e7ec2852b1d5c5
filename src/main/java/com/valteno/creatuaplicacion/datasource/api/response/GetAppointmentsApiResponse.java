/*
 * Turns each entry of the citas list into an Appointment through its parseAppointment method and
 * returns them as a new list in the same order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.AppointmentApiEntry;
import com.valteno.creatuaplicacion.global.model.Appointment;

import java.util.ArrayList;
import java.util.List;

public class GetAppointmentsApiResponse extends GenericApiResponse {

    List<AppointmentApiEntry> citas;

    public GetAppointmentsApiResponse() { }

    public List<Appointment> parseAppointments() {
        List<Appointment> appointments = new ArrayList<>();
        // A null citas list produces an empty list, so callers never get null.
        if (citas != null) {
            for (AppointmentApiEntry e : citas) {
                appointments.add(e.parseAppointment());
            }
        }
        return appointments;
    }
}
