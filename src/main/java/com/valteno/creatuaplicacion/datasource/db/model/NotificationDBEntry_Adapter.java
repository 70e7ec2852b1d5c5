/*
 * Maps NotificationDBEntry objects to and from the `NotificationDBEntry` SQLite table for DBFlow.
 * Writes copy the eight fields either into ContentValues keyed by column name or onto positional
 * statement parameters in the same column order as the insert query. Reads fill a model from a
 * cursor by column name. Column metadata comes from NotificationDBEntry_Table, and the id-only
 * condition built here decides which row a model refers to.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class NotificationDBEntry_Adapter extends ModelAdapter<NotificationDBEntry> {
  public NotificationDBEntry_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NotificationDBEntry> getModelClass() {
    return NotificationDBEntry.class;
  }

  @Override
  public final String getTableName() {
    // The name is backtick-quoted, matching the quoting used in the SQL strings below.
    return "`NotificationDBEntry`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return NotificationDBEntry_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NotificationDBEntry model) {
    // The five primitive fields are put directly. Each of the three String fields gets an explicit
    // putNull when null, so every column key is present in the values either way.
    values.put(NotificationDBEntry_Table.id.getCursorKey(), model.id);
    if (model.title != null) {
      values.put(NotificationDBEntry_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(NotificationDBEntry_Table.title.getCursorKey());
    }
    if (model.text != null) {
      values.put(NotificationDBEntry_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(NotificationDBEntry_Table.text.getCursorKey());
    }
    values.put(NotificationDBEntry_Table.type.getCursorKey(), model.type);
    if (model.path != null) {
      values.put(NotificationDBEntry_Table.path.getCursorKey(), model.path);
    } else {
      values.putNull(NotificationDBEntry_Table.path.getCursorKey());
    }
    values.put(NotificationDBEntry_Table.date.getCursorKey(), model.date);
    values.put(NotificationDBEntry_Table.userId.getCursorKey(), model.userId);
    values.put(NotificationDBEntry_Table.itemId.getCursorKey(), model.itemId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, NotificationDBEntry model) {
    // Update values reuse the insert binding, so every column, id included, is written.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationDBEntry model, int start) {
    // Parameters occupy start+1 to start+8 in the column order of getInsertStatementQuery; with
    // start 0, title binds to 2 and itemId to 8. Reordering either side shifts every value into
    // the wrong column.
    statement.bindLong(start + 1, model.id);
    if (model.title != null) {
      statement.bindString(start + 2, model.title);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.text != null) {
      statement.bindString(start + 3, model.text);
    } else {
      statement.bindNull(start + 3);
    }
    statement.bindLong(start + 4, model.type);
    if (model.path != null) {
      statement.bindString(start + 5, model.path);
    } else {
      statement.bindNull(start + 5);
    }
    statement.bindLong(start + 6, model.date);
    statement.bindLong(start + 7, model.userId);
    statement.bindLong(start + 8, model.itemId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, NotificationDBEntry model) {
    // A start of 0 puts the first value at index 1, because statement parameters are 1-based.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `NotificationDBEntry`(`id`,`title`,`text`,`type`,`path`,`date`,`userId`,`itemId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This is identical to the insert query, so bindToInsertStatement's positions fit both.
    return "INSERT INTO `NotificationDBEntry`(`id`,`title`,`text`,`type`,`path`,`date`,`userId`,`itemId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key without AUTOINCREMENT, so a row keeps whatever model.id held. IF NOT
    // EXISTS lets this run again on an existing table without error.
    return "CREATE TABLE IF NOT EXISTS `NotificationDBEntry`(`id` INTEGER,`title` TEXT,`text` TEXT,`type` INTEGER,`path` TEXT,`date` INTEGER,`userId` INTEGER,`itemId` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, NotificationDBEntry model) {
    // Each column is found by name. A missing column (-1) or an SQL NULL resets the field to 0 or
    // null, so a reused model carries no value over from an earlier row.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_text = cursor.getColumnIndex("text");
    if (index_text != -1 && !cursor.isNull(index_text)) {
      model.text = cursor.getString(index_text);
    } else {
      model.text = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      // type is the only numeric field read as int; the others are read as long.
      model.type = cursor.getInt(index_type);
    } else {
      model.type = 0;
    }
    int index_path = cursor.getColumnIndex("path");
    if (index_path != -1 && !cursor.isNull(index_path)) {
      model.path = cursor.getString(index_path);
    } else {
      model.path = null;
    }
    int index_date = cursor.getColumnIndex("date");
    if (index_date != -1 && !cursor.isNull(index_date)) {
      model.date = cursor.getLong(index_date);
    } else {
      model.date = 0;
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.userId = cursor.getLong(index_userId);
    } else {
      model.userId = 0;
    }
    int index_itemId = cursor.getColumnIndex("itemId");
    if (index_itemId != -1 && !cursor.isNull(index_itemId)) {
      model.itemId = cursor.getLong(index_itemId);
    } else {
      model.itemId = 0;
    }
  }

  @Override
  public final boolean exists(NotificationDBEntry model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause; the model exists when the count is above zero, e.g. id 5
    // with a stored row 5 gives 1 and true.
    return new Select(Method.count()).from(NotificationDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(NotificationDBEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id goes into the clause, so a row is identified by id alone and the other fields play
    // no part in matching.
    clause.and(NotificationDBEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final NotificationDBEntry newInstance() {
    return new NotificationDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to the table's lookup, which throws IllegalArgumentException for an unknown column
    // name.
    return NotificationDBEntry_Table.getProperty(name);
  }
}
