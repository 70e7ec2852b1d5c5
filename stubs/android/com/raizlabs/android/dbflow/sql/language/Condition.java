// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * "column = ?" with its value bound as a parameter (SQLite compares it by the column's type).
 */
public class Condition implements SQLOperator {

  private final String columnQuery;
  private final Object value;

  public Condition(String columnQuery, Object value) {
    this.columnQuery = columnQuery;
    this.value = value;
  }

  @Override public void appendConditionToQuery(StringBuilder query, List<String> args) {
    query.append(columnQuery).append("=?");
    // Bound here; DBFlow writes the value into the SQL.
    args.add(String.valueOf(value));
  }
}
