// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One database file: its name and version come from the @Database annotation of its class, its
 * tables from the model adapters added to it.
 */
public final class DatabaseDefinition {

  private final String name;
  private final int version;
  final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();
  private DatabaseWrapper writableDatabase;

  DatabaseDefinition(Class<?> databaseClass) {
    Database database = databaseClass.getAnnotation(Database.class);
    this.name = database.name();
    this.version = database.version();
  }

  void addModelAdapter(ModelAdapter<?> modelAdapter) {
    modelAdapters.add(modelAdapter);
  }

  /**
   * Opens (and on first use creates) the file in the context's database folder. A new file gets
   * every table from its adapter's creation query; a raised version runs those queries again, which
   * creates new tables and leaves existing ones as they are.
   */
  void open(Context context) {
    SQLiteOpenHelper openHelper = new SQLiteOpenHelper(context, name, null, version) {
      @Override public void onCreate(SQLiteDatabase db) {
        createTables(db);
      }

      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
      }
    };
    writableDatabase = new DatabaseWrapper(openHelper.getWritableDatabase());
  }

  private void createTables(SQLiteDatabase db) {
    for (ModelAdapter<?> modelAdapter : modelAdapters) {
      db.execSQL(modelAdapter.getCreationQuery());
    }
  }

  /**
   * The open database; FlowManager.init must have run.
   */
  public DatabaseWrapper getWritableDatabase() {
    // Null before open, unlike DBFlow, which opens on demand.
    return writableDatabase;
  }
}
