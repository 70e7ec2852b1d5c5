// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT or DELETE with its WHERE conditions; values are bound as parameters.
 */
public class Where<T> {

  private final From<T> from;
  private final ConditionGroup conditionGroup;

  Where(From<T> from, ConditionGroup conditionGroup) {
    this.from = from;
    this.conditionGroup = conditionGroup;
  }

  /** Runs a SELECT COUNT(*) on the given database, on the calling thread. */
  public long count(DatabaseWrapper wrapper) {
    List<String> args = new ArrayList<>();
    String query = getQuery(args);
    return DatabaseUtils.longForQuery(wrapper.getDatabase(), query, toArray(args));
  }

  /** Runs the statement in the background. */
  public AsyncQuery<T> async() {
    return new AsyncQuery<>(this);
  }

  /** The rows the SELECT names, each loaded into a new model by the table's adapter. */
  List<T> queryList() {
    ModelAdapter<T> modelAdapter = FlowManager.getModelAdapter(from.table);
    List<String> args = new ArrayList<>();
    String query = getQuery(args);
    Cursor cursor = getDatabase().rawQuery(query, toArray(args));
    List<T> models = new ArrayList<>();
    try {
      while (cursor.moveToNext()) {
        T model = modelAdapter.newInstance();
        modelAdapter.loadFromCursor(cursor, model);
        models.add(model);
      }
    } finally {
      cursor.close();
    }
    return models;
  }

  /** Runs a statement that returns no rows (DELETE). */
  void execute() {
    List<String> args = new ArrayList<>();
    String query = getQuery(args);
    getDatabase().execSQL(query, args.toArray());
  }

  private SQLiteDatabase getDatabase() {
    return FlowManager.getModelAdapter(from.table).getDatabaseDefinition().getWritableDatabase()
        .getDatabase();
  }

  private String getQuery(List<String> args) {
    StringBuilder query = new StringBuilder(from.statement).append(" FROM ")
        .append(FlowManager.getModelAdapter(from.table).getTableName());
    if (!conditionGroup.conditions.isEmpty()) {
      query.append(" WHERE ");
      conditionGroup.appendConditionToQuery(query, args);
    }
    return query.toString();
  }

  private static String[] toArray(List<String> args) {
    return args.toArray(new String[args.size()]);
  }
}
