// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps one model class to its table in a database. Each table's adapter (the _Adapter classes)
 * implements the mapping; BaseModel.save, the queries and FlowManager.init use it.
 */
public abstract class ModelAdapter<T> {

  private final DatabaseDefinition databaseDefinition;

  /**
   * Mapping only here; DBFlow's adapter also saves, inserts, updates and deletes models.
   */
  public ModelAdapter(DatabaseDefinition databaseDefinition) {
    this.databaseDefinition = databaseDefinition;
  }

  /** The database the table is in. */
  public DatabaseDefinition getDatabaseDefinition() {
    return databaseDefinition;
  }

  public abstract Class<T> getModelClass();

  /** The table name as it goes into SQL (quoted). */
  public abstract String getTableName();

  public abstract IProperty[] getAllColumnProperties();

  public abstract void bindToInsertValues(ContentValues values, T model);

  /** The values an update writes. */
  public abstract void bindToContentValues(ContentValues values, T model);

  /** Binds the model to the placeholders of getInsertStatementQuery, from start + 1 on. */
  public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

  public abstract void bindToStatement(DatabaseStatement statement, T model);

  public abstract String getInsertStatementQuery();

  public abstract String getCompiledStatementQuery();

  /** The statement that creates the table. */
  public abstract String getCreationQuery();

  /** Fills the model from the cursor's current row. */
  public abstract void loadFromCursor(Cursor cursor, T model);

  /** Whether a row with the model's primary key is in the table. */
  public abstract boolean exists(T model, DatabaseWrapper wrapper);

  /** The condition that names the model's row by its primary key. */
  public abstract ConditionGroup getPrimaryConditionClause(T model);

  /** A new empty model for a row to be loaded into. */
  public abstract T newInstance();

  public abstract BaseProperty getProperty(String name);
}
