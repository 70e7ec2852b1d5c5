// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

/**
 * A column of long.
 */
public class LongProperty extends BaseProperty {

  public LongProperty(Class<?> table, String columnName) {
    super(table, columnName);
  }

  /** The condition "column = value", with the value bound. */
  public Condition eq(long value) {
    return new Condition(getQuery(), value);
  }

  /** Same as eq. */
  public Condition is(long value) {
    return eq(value);
  }
}
