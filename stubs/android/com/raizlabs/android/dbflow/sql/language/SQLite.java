// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Where queries start.
 */
public class SQLite {

  /** SELECT * ... */
  public static Select select() {
    // No properties here, unlike DBFlow's select(IProperty...).
    return new Select();
  }

  /** DELETE FROM the table; every row unless a where follows. */
  public static <T> From<T> delete(Class<T> table) {
    return new From<>("DELETE", table);
  }
}
