/*
 * Reads every stored notification row through an async DBFlow query. It converts each row back
 * into a CNotification with parseNotification and passes the whole list to the listener in one
 * call.
 */
package com.valteno.creatuaplicacion.datasource.db;

import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetNotificationDBImpl implements GetNotifications {

  @Override public void getNotifications(User user, final Listener listener) {
    SQLite.select().from(NotificationDBEntry.class).async().queryListResultCallback(
        new QueryTransaction.QueryResultListCallback<NotificationDBEntry>() {
          // Runs once the query has finished. Every row is converted before the listener check, so
          // with a null listener the table is still read and converted. An empty table gives an
          // empty list rather than skipping the callback. No ordering is applied, so the list
          // follows whatever order the plain select returns.
          @Override public void onListQueryResult(QueryTransaction transaction,
              @Nullable List<NotificationDBEntry> tResult) {
            List<CNotification> notifications = new ArrayList<>();
            for (NotificationDBEntry notificationDBEntry : tResult) {
              CNotification notification = notificationDBEntry.parseNotification();
              notifications.add(notification);
            }
            if (listener != null) {
              listener.onSuccess(notifications);
            }
          }
        }).execute();
  }
}
