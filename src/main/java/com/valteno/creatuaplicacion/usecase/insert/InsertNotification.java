/*
 * Inserts a CNotification in two overloads, one silent and one that passes the outcome to a
 * Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface InsertNotification {

    interface Listener {
        void onSuccess(CNotification notification);
        void onError(Exception e);
    }

    /**
     * With no listener, the caller learns nothing about success or failure.
     */
    void insertNotification(CNotification notification);

    void insertNotification(CNotification notification, Listener listener);

}
