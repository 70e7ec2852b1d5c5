// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of any type.
 */
public class Property<T> extends BaseProperty {

  /**
   * No eq here, unlike DBFlow.
   */
  public Property(Class<?> table, String columnName) {
    super(table, columnName);
  }
}
