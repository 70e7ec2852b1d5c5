// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * A column of a model's table.
 */
public abstract class BaseProperty implements IProperty {

  private final String columnName;

  BaseProperty(Class<?> table, String columnName) {
    // The table is dropped here; DBFlow's Property keeps it.
    this.columnName = columnName;
  }

  /**
   * The quoted column name, used as the key of ContentValues written to the table.
   */
  public String getCursorKey() {
    return getQuery();
  }

  @Override public String getQuery() {
    return QueryBuilder.quoteIfNeeded(columnName);
  }
}
