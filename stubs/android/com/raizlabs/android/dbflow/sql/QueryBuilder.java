// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql;

/**
 * Helpers for SQL names.
 */
public class QueryBuilder {

  /**
   * Puts a name in backticks unless it already is: "price" and "`price`" both give "`price`".
   */
  public static String quoteIfNeeded(String name) {
    if (name.startsWith("`") && name.endsWith("`")) {
      return name;
    }
    return "`" + name + "`";
  }
}
