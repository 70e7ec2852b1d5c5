// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a WHERE clause.
 */
public interface SQLOperator {

  /**
   * Appends the condition's SQL, with a ? for each value, and adds the values, in order, to args.
   */
  void appendConditionToQuery(StringBuilder query, List<String> args);
}
