/*
 * Maps a guard shift from the API into a Guard, copying its dates and phone as strings and
 * converting the nested horario through ScheduleApiEntry.parseSchedules.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Guard;

public class GuardApiEntry {

    long idGuardia = 0;
    String fechaInicio = "";
    String fechaFin = "";
    String tlf = "";
    String observaciones = "";
    ScheduleApiEntry horario;


    public Guard parseGuard(){

        Guard obj = new Guard();

        obj.setId(idGuardia);
        obj.setStartDate(fechaInicio);
        obj.setFechFin(fechaFin);
        obj.setTelephone(tlf);
        obj.setObservations(observaciones);
        // horario must be present, since it is dereferenced directly.
        obj.setHorario(horario.parseSchedules());

        return obj;

    }


}
