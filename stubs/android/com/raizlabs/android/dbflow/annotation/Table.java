// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.annotation;

/**
 * Marks a model class stored as a table of the given database class. Its adapter, the one that
 * GeneratedDatabaseHolder registers, maps it to SQLite.
 */
public @interface Table {

  Class<?> database();
}
