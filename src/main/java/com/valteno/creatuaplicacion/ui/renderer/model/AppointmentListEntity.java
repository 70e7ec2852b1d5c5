/*
 * Holds one Appointment as a list entry, with an optional weak reference to a Design that is fixed
 * at construction, while the appointment itself can be swapped.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class AppointmentListEntity extends ListEntity {

    Appointment appointment;
    /**
     * Stays null after the one-argument constructor; otherwise get() may still return null once
     * the Design is garbage collected.
     */
    WeakReference<Design> designWeakRef;

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public AppointmentListEntity(Appointment appointment, WeakReference<Design> designWeakRef) {
        this.appointment = appointment;
        this.designWeakRef = designWeakRef;
    }

    public AppointmentListEntity(Appointment appointment) {
        this.appointment = appointment;
    }
}
