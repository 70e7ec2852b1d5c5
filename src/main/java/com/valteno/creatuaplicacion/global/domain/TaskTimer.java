/*
 * Delegates AbsTimer calls to a java.util.Timer; schedulePeriodic uses fixed-delay repetition.
 */
package com.valteno.creatuaplicacion.global.domain;

import java.util.Timer;
import java.util.TimerTask;

public class TaskTimer implements AbsTimer {

    Timer timer;

    public TaskTimer(Timer timer){
        this.timer = timer;
    }

    @Override
    public void schedule(TimerTask task, long delay) {
        timer.schedule(task, delay);
    }

    @Override
    public void schedulePeriodic(TimerTask task, long delay, long period) {
        timer.schedule(task, delay, period);
    }

    @Override
    public void cancelAll() {
        // Timer.cancel ends the timer for good, and any later schedule call throws
        // IllegalStateException.
        timer.cancel();
    }

}
