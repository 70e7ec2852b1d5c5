/*
 * Returns three fixed notifications to a GetNotifications listener synchronously. The user
 * argument is not read, so every user receives the same list. createNotification parses each date
 * string through DateUtil.parseDate and stores the content string as the title.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.util.ArrayList;
import java.util.List;

public class GetNotificationsMockImpl implements GetNotifications {

    @Override
    public void getNotifications(User user, Listener listener) {
        List<CNotification> notifications = new ArrayList();
        // No sorting happens here; the listener receives entries in insertion order.
        notifications.add(createNotification(1, "19/4/2017 13:50", "Nuevos productos añadidos"));
        notifications.add(createNotification(2, "8/4/2017 13:50", "Nuevas ofertas disponibles"));
        notifications.add(createNotification(3, "27/3/2017 13:50", "Nuevos productos rebajados"));
        listener.onSuccess(notifications);
    }

    private CNotification createNotification(int id, String date, String content) {
        CNotification n = new CNotification();
        n.setId(id);
        // The content text goes into the title; no separate body field is set.
        n.setTitle(content);
        n.setDate(DateUtil.parseDate(date));
        return n;
    }
}
