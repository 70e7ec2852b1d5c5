// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A model stored in a table through its class's ModelAdapter.
 */
public class BaseModel {

  /**
   * Writes this model on the calling thread: updates the row its primary key names when the table
   * has one, inserts a new row otherwise. Values go in as bound parameters.
   */
  @SuppressWarnings("unchecked")
  public void save() {
    ModelAdapter<BaseModel> modelAdapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    DatabaseWrapper wrapper = modelAdapter.getDatabaseDefinition().getWritableDatabase();
    SQLiteDatabase database = wrapper.getDatabase();
    if (modelAdapter.exists(this, wrapper)) {
      ContentValues values = new ContentValues();
      modelAdapter.bindToContentValues(values, this);
      StringBuilder whereClause = new StringBuilder();
      List<String> whereArgs = new ArrayList<>();
      modelAdapter.getPrimaryConditionClause(this).appendConditionToQuery(whereClause, whereArgs);
      database.update(modelAdapter.getTableName(), values, whereClause.toString(),
          whereArgs.toArray(new String[whereArgs.size()]));
    } else {
      SQLiteStatement statement = database.compileStatement(modelAdapter.getInsertStatementQuery());
      try {
        modelAdapter.bindToInsertStatement(new DatabaseStatement(statement), this, 0);
        // The new row id is dropped here; DBFlow writes it back to an autoincrement key.
        statement.executeInsert();
      } finally {
        statement.close();
      }
    }
  }
}
