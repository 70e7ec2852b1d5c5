/*
 * Wraps one Reservation as a list entry plus an optional weak Design reference; the reservation is
 * replaceable, while the design reference is only set by the two-argument constructor.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class ReservationListEntity extends ListEntity {

    Reservation reservation;
    WeakReference<Design> designWeakRef;

    public ReservationListEntity(Reservation reservation, WeakReference<Design> designWeakRef) {
        this.reservation = reservation;
        this.designWeakRef = designWeakRef;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public void setReservation(Reservation reservation) {
        this.reservation = reservation;
    }

    /**
     * Leaves the design reference null, so getDesignWeakRef returns null rather than an empty
     * WeakReference for this entry.
     */
    public ReservationListEntity(Reservation reservation) {
        this.reservation = reservation;
    }
}
