/*
 * Runs code on the UI thread by handing each Runnable to the wrapped Android View's message queue,
 * either at once or after a delay in milliseconds.
 */
package com.valteno.creatuaplicacion.interactor;

import android.view.View;

import com.valteno.creatuaplicacion.interactor.command.MainThread;

public class MainThreadAndroidImpl implements MainThread {

    View view;

    public MainThreadAndroidImpl(View view) {
        this.view = view;
    }

    @Override
    public void post(Runnable r) {
        view.post(r);
    }

    @Override
    public void postDelayed(Runnable r, int delay_ms) {
        view.postDelayed(r, delay_ms);
    }
}
