// Stand-in for the class that DBFlow's annotation processor (com.raizlabs.android.dbflow, not served
// by any registry here) would generate for the app: it names the app's database and its tables.
package com.raizlabs.android.dbflow.config;

import com.valteno.creatuaplicacion.datasource.db.model.AppDatabase;
import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry_Adapter;
import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry_Adapter;

/**
 * AppDatabase with the adapters of its two tables (@Table(database = AppDatabase.class)).
 * FlowManager.init creates it.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    DatabaseDefinition appDatabase = new DatabaseDefinition(AppDatabase.class);
    appDatabase.addModelAdapter(new CartProductDBEntry_Adapter(this, appDatabase));
    appDatabase.addModelAdapter(new NotificationDBEntry_Adapter(this, appDatabase));
    putDatabase(appDatabase);
  }
}
