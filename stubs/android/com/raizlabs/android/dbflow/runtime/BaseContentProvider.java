// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Only its PropertyConverter is used here (by the _Table classes).
 */
public abstract class BaseContentProvider {

  /**
   * Turns a column name into the table's property.
   */
  public interface PropertyConverter {

    IProperty fromName(String name);
  }
}
