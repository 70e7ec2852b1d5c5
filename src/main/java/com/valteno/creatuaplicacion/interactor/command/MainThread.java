package com.valteno.creatuaplicacion.interactor.command;

/**
 * A layer of abstraction used to execute code on the UI thread.
 */
public interface MainThread {

    /**
     * Runs r later on the UI thread rather than immediately.
     */
    void post(Runnable r);

    void postDelayed(Runnable r, int delay_ms);
}
