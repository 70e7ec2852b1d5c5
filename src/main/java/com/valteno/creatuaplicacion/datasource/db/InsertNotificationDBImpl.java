/*
 * Stores a notification by copying it into a NotificationDBEntry and saving it. The
 * single-argument variant forwards to the listener variant with null.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.usecase.insert.InsertNotification;

public class InsertNotificationDBImpl implements InsertNotification {

  @Override public void insertNotification(CNotification notification) {
    insertNotification(notification, null);
  }

  /**
   * save() runs synchronously here, so the row is written before onSuccess is handed back the
   * original notification. Reusing an id updates the existing row because id is the primary key.
   */
  @Override public void insertNotification(CNotification notification, final Listener listener) {
    NotificationDBEntry notificationDBEntry = new NotificationDBEntry(notification);
    notificationDBEntry.save();
    if (listener != null) {
      listener.onSuccess(notification);
    }
  }
}
