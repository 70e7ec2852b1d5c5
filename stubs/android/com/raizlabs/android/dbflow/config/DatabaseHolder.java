// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The databases of an app and the model adapter of each table, by model class. GeneratedDatabaseHolder
 * fills it for the app's databases.
 */
public abstract class DatabaseHolder {

  final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();
  final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

  /**
   * Registers a database together with the model adapters already added to it.
   */
  protected void putDatabase(DatabaseDefinition databaseDefinition) {
    databaseDefinitions.add(databaseDefinition);
    for (ModelAdapter<?> modelAdapter : databaseDefinition.modelAdapters) {
      modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }
  }
}
