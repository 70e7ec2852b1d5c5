// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

/**
 * A SELECT or DELETE on a model's table, before its WHERE.
 */
public class From<T> {

  final String statement;
  final Class<T> table;

  From(String statement, Class<T> table) {
    this.statement = statement;
    this.table = table;
  }

  /** Limits the statement to the rows that meet every condition. */
  public Where<T> where(SQLOperator... conditions) {
    ConditionGroup conditionGroup = ConditionGroup.clause();
    for (SQLOperator condition : conditions) {
      conditionGroup.and(condition);
    }
    return new Where<>(this, conditionGroup);
  }

  /** Runs the statement on every row of the table, in the background. */
  public AsyncQuery<T> async() {
    return where().async();
  }
}
