/*
 * Declares one typed DBFlow property per column of NotificationDBEntry, lists them in table column
 * order and resolves a column name back to its property. The adapter relies on this order and on
 * each property's cursor key for binding, and uses the name lookup for getProperty.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class NotificationDBEntry_Table {
  /**
   * Lets a content provider resolve column names through getProperty, with the same quoting and
   * errors.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
  public IProperty fromName(String name) {
      return NotificationDBEntry_Table.getProperty(name);
    }
  };

  /**
   * Numeric columns use LongProperty or IntProperty to match the field types; the text columns use
   * Property<String>.
   */
  public static final LongProperty id = new LongProperty(NotificationDBEntry.class, "id");

  public static final Property<String> title = new Property<String>(NotificationDBEntry.class, "title");

  public static final Property<String> text = new Property<String>(NotificationDBEntry.class, "text");

  public static final IntProperty type = new IntProperty(NotificationDBEntry.class, "type");

  public static final Property<String> path = new Property<String>(NotificationDBEntry.class, "path");

  public static final LongProperty date = new LongProperty(NotificationDBEntry.class, "date");

  public static final LongProperty userId = new LongProperty(NotificationDBEntry.class, "userId");

  public static final LongProperty itemId = new LongProperty(NotificationDBEntry.class, "itemId");

  public static final IProperty[] getAllColumnProperties() {
    // The order must match the insert and creation queries. A new array is built on each call.
    return new IProperty[]{id,title,text,type,path,date,userId,itemId};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting makes a bare "id" and a quoted "`id`" both reach the backtick-quoted case labels.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Matching is case-sensitive, so "UserId" falls through to the default branch.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`text`": {
        return text;
      }
      case "`type`": {
        return type;
      }
      case "`path`": {
        return path;
      }
      case "`date`": {
        return date;
      }
      case "`userId`": {
        return userId;
      }
      case "`itemId`": {
        return itemId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
