/*
 * Turns each entry of the notificaciones list into a CNotification through its parseNotification
 * method and collects the results, in the order received, into a new list.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.NotificationApiEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;

import java.util.ArrayList;
import java.util.List;

public class NotificationsApiResponse extends GenericApiResponse {

    List<NotificationApiEntry> notificaciones;

    public NotificationsApiResponse() {}

    public List<CNotification> parseNotifications() {
        List<CNotification> notifications = new ArrayList<>();
        // When notificaciones is null the method returns an empty list rather than null, so
        // callers can iterate without checking.
        if (notificaciones != null) {
            for (NotificationApiEntry e : notificaciones) {
                notifications.add(e.parseNotification());
            }
        }
        return notifications;
    }
}
