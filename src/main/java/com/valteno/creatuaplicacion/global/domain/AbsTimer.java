package com.valteno.creatuaplicacion.global.domain;

import java.util.TimerTask;

/**
 * Abstraction over scheduling so callers can swap a real timer for a no-op one.
 */
public interface AbsTimer {

    /**
     * Schedules the specified timer task for one-time execution, after the specified delay.
     */
    void schedule(TimerTask task, long delay);

    /**
     * Schedules the specified timer task for repeated fixed-delay execution,beginning after the specified delay. Subsequent executions take place at approximately regular intervals separated by the specified period.
     */
    void schedulePeriodic(TimerTask task, long delay, long period);

    /**
     * Terminates this timer, discarding any currently scheduled tasks.
     */
    void cancelAll();
}
