// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined with AND.
 */
public class ConditionGroup implements SQLOperator {

  final List<SQLOperator> conditions = new ArrayList<>();

  public static ConditionGroup clause() {
    return new ConditionGroup();
  }

  /**
   * AND only here; DBFlow's group also has or.
   */
  public ConditionGroup and(SQLOperator condition) {
    conditions.add(condition);
    return this;
  }

  @Override public void appendConditionToQuery(StringBuilder query, List<String> args) {
    for (int i = 0; i < conditions.size(); i++) {
      if (i > 0) {
        query.append(" AND ");
      }
      conditions.get(i).appendConditionToQuery(query, args);
    }
  }
}
