// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a database class. DatabaseDefinition reads name and version from it when it opens the file,
 * so it is kept at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Database {

  /** The database file name. */
  String name();

  /** The schema version; raising it makes the open run the creation queries again. */
  int version();
}
