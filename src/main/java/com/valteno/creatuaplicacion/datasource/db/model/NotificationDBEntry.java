/*
 * Row form of a CNotification for DBFlow. The CNotification constructor copies its eight fields
 * into columns for saving, and parseNotification builds a new CNotification from a loaded row.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class NotificationDBEntry extends BaseModel {

  /**
   * Primary key, so a second save with the same notification id updates the stored row.
   */
  @PrimaryKey long id;
  @Column String title;
  @Column String text;
  @Column int type;
  @Column String path;
  /**
   * Stored as a plain long column. parseNotification passes it back unchanged.
   */
  @Column long date;
  @Column long userId;
  @Column long itemId;

  /**
   * Lets DBFlow create an empty instance before filling it from a query result.
   */
  public NotificationDBEntry() {
  }

  public NotificationDBEntry(CNotification notification) {
    this.id = notification.getId();
    this.title = notification.getTitle();
    this.text = notification.getText();
    this.type = notification.getType();
    this.path = notification.getPath();
    this.date = notification.getDate();
    this.userId = notification.getUserId();
    this.itemId = notification.getItemId();
  }

  /**
   * Creates a separate CNotification on each call, and only these eight fields are copied back. A
   * notification written and reloaded returns the same id, title, text, type, path, date, user id
   * and item id.
   */
  public CNotification parseNotification() {
    CNotification notification = new CNotification();
    notification.setId(id);
    notification.setTitle(title);
    notification.setText(text);
    notification.setType(type);
    notification.setPath(path);
    notification.setDate(date);
    notification.setUserId(userId);
    notification.setItemId(itemId);
    return notification;
  }
}
