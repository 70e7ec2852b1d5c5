// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of float.
 */
public class FloatProperty extends BaseProperty {

  /**
   * No conditions here, unlike DBFlow.
   */
  public FloatProperty(Class<?> table, String columnName) {
    super(table, columnName);
  }
}
