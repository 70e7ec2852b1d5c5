/*
 * No-op AbsTimer: scheduled tasks never run and cancelAll has no effect.
 */
package com.valteno.creatuaplicacion.global.domain;

import java.util.TimerTask;

public class EmptyTimer implements AbsTimer {

    public EmptyTimer() {
    }

    @Override
    public void schedule(TimerTask task, long delay) {

    }

    @Override
    public void schedulePeriodic(TimerTask task, long delay, long period) {

    }

    @Override
    public void cancelAll() {

    }

}
