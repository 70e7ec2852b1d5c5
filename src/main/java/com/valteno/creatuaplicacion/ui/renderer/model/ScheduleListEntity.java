package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * List entry for one opening Schedule; it carries no Design reference.
 */
public class ScheduleListEntity extends ListEntity {

    /**
     * Kept as passed, null included; the class has no setter for it.
     */
    Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }

    public ScheduleListEntity(Schedule schedule) {
        this.schedule = schedule;
    }
}
