/*
 * Declares the DBFlow database that both entry tables attach to through @Table(database =
 * AppDatabase.class), with its file name and schema version.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

  public static final String NAME = "CreatuAppDB";
  public static final int VERSION = 1;
}
