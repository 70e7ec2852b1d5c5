// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * An SQL function to select.
 */
public class Method implements IProperty {

  private final String query;

  private Method(String query) {
    this.query = query;
  }

  /** COUNT(*): the number of rows. */
  public static Method count() {
    return new Method("COUNT(*)");
  }

  @Override public String getQuery() {
    return query;
  }
}
