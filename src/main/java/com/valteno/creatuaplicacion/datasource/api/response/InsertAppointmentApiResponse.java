/*
 * Appointment-insert reply that exposes the citas count through parseResult. parseAppointment
 * returns a new Appointment without reading any field of this reply.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.Appointment;

public class InsertAppointmentApiResponse extends GenericApiResponse {

    int citas = 0;

    public InsertAppointmentApiResponse() {}

    public int parseResult() {
        return this.citas;
    }

    public Appointment parseAppointment() {
        Appointment a = new Appointment();
        return a;
    }
}
