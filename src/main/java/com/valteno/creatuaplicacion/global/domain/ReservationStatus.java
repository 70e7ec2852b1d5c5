/*
 * Maps status codes to fixed Spanish labels: 1 is Pendiente, 2 Aceptada and 3 Denegada.
 */
package com.valteno.creatuaplicacion.global.domain;

public class ReservationStatus {

    int status;

    public ReservationStatus(int status) {
        this.status = status;
    }

    public String asString() {
        // Any unknown code defaults to Pendiente.
        return
                status == 1 ? "Pendiente" :
                status == 2 ? "Aceptada":
                status == 3 ? "Denegada":
                "Pendiente";
    }
}
