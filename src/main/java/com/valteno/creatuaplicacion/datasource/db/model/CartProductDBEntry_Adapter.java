/*
 * Binds CartProductDBEntry to the SQLite table. It defines the table's create and insert SQL, and
 * it copies entry fields into ContentValues or statement placeholders and back from a cursor. It
 * also builds the id-based condition used to test whether a row already exists. The column set and
 * order here, in CartProductDBEntry_Table and in the entry's fields must all agree.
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

public final class CartProductDBEntry_Adapter extends ModelAdapter<CartProductDBEntry> {
  /**
   * Only the database definition is handed to the base adapter.
   */
  public CartProductDBEntry_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition_AppDatabase) {
    super(databaseDefinition_AppDatabase);
  }

  @Override
  public final Class<CartProductDBEntry> getModelClass() {
    return CartProductDBEntry.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so it matches the table name used in the SQL strings below.
    return "`CartProductDBEntry`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CartProductDBEntry_Table.getAllColumnProperties();
  }

  /**
   * Keys come from the column properties of CartProductDBEntry_Table. Null strings get putNull so
   * the column is explicitly NULL. Primitive fields are always written, so an unset price, for
   * example, is stored as 0 rather than NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CartProductDBEntry model) {
    values.put(CartProductDBEntry_Table.id.getCursorKey(), model.id);
    if (model.name != null) {
      values.put(CartProductDBEntry_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(CartProductDBEntry_Table.name.getCursorKey());
    }
    values.put(CartProductDBEntry_Table.price.getCursorKey(), model.price);
    values.put(CartProductDBEntry_Table.discountPrice.getCursorKey(), model.discountPrice);
    if (model.description != null) {
      values.put(CartProductDBEntry_Table.description.getCursorKey(), model.description);
    } else {
      values.putNull(CartProductDBEntry_Table.description.getCursorKey());
    }
    values.put(CartProductDBEntry_Table.familyId.getCursorKey(), model.familyId);
    if (model.imagePath != null) {
      values.put(CartProductDBEntry_Table.imagePath.getCursorKey(), model.imagePath);
    } else {
      values.putNull(CartProductDBEntry_Table.imagePath.getCursorKey());
    }
    values.put(CartProductDBEntry_Table.quantity.getCursorKey(), model.quantity);
  }

  /**
   * The same full set of values, id included, is used here as for inserts.
   */
  @Override
  public final void bindToContentValues(ContentValues values, CartProductDBEntry model) {
    bindToInsertValues(values, model);
  }

  /**
   * Placeholders are numbered from start + 1 to start + 8 in the column order of
   * getInsertStatementQuery. With start 0, for example, name is bound at 2 and quantity at 8.
   * Reordering either side would put values into the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CartProductDBEntry model,
      int start) {
    statement.bindLong(start + 1, model.id);
    if (model.name != null) {
      statement.bindString(start + 2, model.name);
    } else {
      statement.bindNull(start + 2);
    }
    // Float fields are widened and bound as doubles, which is how the REAL columns receive them.
    statement.bindDouble(start + 3, model.price);
    statement.bindDouble(start + 4, model.discountPrice);
    if (model.description != null) {
      statement.bindString(start + 5, model.description);
    } else {
      statement.bindNull(start + 5);
    }
    statement.bindLong(start + 6, model.familyId);
    if (model.imagePath != null) {
      statement.bindString(start + 7, model.imagePath);
    } else {
      statement.bindNull(start + 7);
    }
    statement.bindLong(start + 8, model.quantity);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CartProductDBEntry model) {
    // Offset 0 because the statement has exactly these eight placeholders.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The column order here fixes the bind indices used in bindToInsertStatement.
    return "INSERT INTO `CartProductDBEntry`(`id`,`name`,`price`,`discountPrice`,`description`,`familyId`,`imagePath`,`quantity`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CartProductDBEntry`(`id`,`name`,`price`,`discountPrice`,`description`,`familyId`,`imagePath`,`quantity`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run when the table is already present. PRIMARY KEY(id) is what
    // enforces one row per product id.
    return "CREATE TABLE IF NOT EXISTS `CartProductDBEntry`(`id` INTEGER,`name` TEXT,`price` REAL,`discountPrice` REAL,`description` TEXT,`familyId` INTEGER,`imagePath` TEXT,`quantity` INTEGER, PRIMARY KEY(`id`));";
  }

  /**
   * Columns are looked up by name, so the cursor's column order does not matter. When a column is
   * absent (-1) or holds SQL NULL, the field is reset to 0 or null, so a reused model never keeps
   * a value from an earlier row. For example, a cursor that selects only name leaves id, prices,
   * family id and quantity at 0.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, CartProductDBEntry model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_price = cursor.getColumnIndex("price");
    if (index_price != -1 && !cursor.isNull(index_price)) {
      model.price = cursor.getFloat(index_price);
    } else {
      model.price = 0;
    }
    int index_discountPrice = cursor.getColumnIndex("discountPrice");
    if (index_discountPrice != -1 && !cursor.isNull(index_discountPrice)) {
      model.discountPrice = cursor.getFloat(index_discountPrice);
    } else {
      model.discountPrice = 0;
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.description = cursor.getString(index_description);
    } else {
      model.description = null;
    }
    int index_familyId = cursor.getColumnIndex("familyId");
    if (index_familyId != -1 && !cursor.isNull(index_familyId)) {
      model.familyId = cursor.getLong(index_familyId);
    } else {
      model.familyId = 0;
    }
    int index_imagePath = cursor.getColumnIndex("imagePath");
    if (index_imagePath != -1 && !cursor.isNull(index_imagePath)) {
      model.imagePath = cursor.getString(index_imagePath);
    } else {
      model.imagePath = null;
    }
    int index_quantity = cursor.getColumnIndex("quantity");
    if (index_quantity != -1 && !cursor.isNull(index_quantity)) {
      model.quantity = cursor.getInt(index_quantity);
    } else {
      model.quantity = 0;
    }
  }

  @Override
  public final boolean exists(CartProductDBEntry model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, and any count above zero means the row exists.
    // DBFlow's save() relies on this to choose between update and insert.
    return new Select(Method.count()).from(CartProductDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CartProductDBEntry model) {
    // Only id is in the clause, so the other columns never affect lookups or updates by model.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(CartProductDBEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final CartProductDBEntry newInstance() {
    return new CartProductDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name resolution is delegated to the table class, which throws on unknown names.
    return CartProductDBEntry_Table.getProperty(name);
  }
}
