// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Holds the databases of the app. init creates GeneratedDatabaseHolder (the databases and their
 * model adapters) and opens every database, which creates the tables that are not there yet.
 */
public final class FlowManager {

  private static DatabaseHolder databaseHolder;

  private FlowManager() {
  }

  /**
   * Opens every database of GeneratedDatabaseHolder in the config's context. A later call starts
   * again from a new holder.
   */
  public static void init(FlowConfig flowConfig) {
    databaseHolder = new GeneratedDatabaseHolder();
    for (DatabaseDefinition databaseDefinition : databaseHolder.databaseDefinitions) {
      databaseDefinition.open(flowConfig.context);
    }
  }

  /**
   * The adapter of a model class, which also knows the database its table is in.
   */
  @SuppressWarnings("unchecked")
  public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
    // An unregistered class gives null here, where DBFlow throws InvalidDBConfiguration.
    return (ModelAdapter<T>) databaseHolder.modelAdapters.get(modelClass);
  }
}
