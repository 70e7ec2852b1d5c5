/*
 * Wraps one CNotification as a list entry together with an optional weak reference to a Design;
 * the notification has a setter, while the design reference is assigned only in the two-argument
 * constructor.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class NotificationListEntity extends ListEntity {

    CNotification notification;
    WeakReference<Design> designWeakRef;

    public CNotification getNotification() {
        return notification;
    }

    public void setNotification(CNotification notification) {
        this.notification = notification;
    }

    public NotificationListEntity(CNotification notification) {
        this.notification = notification;
    }

    public NotificationListEntity(CNotification notification, WeakReference<Design> designWeakRef) {
        this.notification = notification;
        this.designWeakRef = designWeakRef;
    }

    /**
     * Null for entries made with the one-argument constructor; otherwise get() yields null once
     * the Design is collected.
     */
    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
