/*
 * Inserts an Appointment, and the Listener gets the resulting Appointment on success or the
 * exception on failure.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Appointment;

public interface InsertAppointment {

    interface Listener {
        void onSuccess(Appointment appointment);
        void onError(Exception e);
    }

    void insertAppointment(Appointment appointment, Listener listener);

}
