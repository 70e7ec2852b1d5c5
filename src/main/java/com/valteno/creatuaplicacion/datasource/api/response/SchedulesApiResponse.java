/*
 * Converts each entry of the horarios list into a Schedule through the entry's parseSchedules
 * method and returns them as a new list in the order received.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ScheduleApiEntry;
import com.valteno.creatuaplicacion.global.model.Schedule;

import java.util.ArrayList;
import java.util.List;

public class SchedulesApiResponse extends GenericApiResponse {
    List<ScheduleApiEntry> horarios;

    public SchedulesApiResponse() {}

    public List<Schedule> parseSchedules() {
        List<Schedule> schedules = new ArrayList<>();
        // A null horarios list yields an empty list, never null.
        if (horarios != null) {
            for (ScheduleApiEntry e : horarios) {
                schedules.add(e.parseSchedules());
            }
        }
        return schedules;
    }
}
