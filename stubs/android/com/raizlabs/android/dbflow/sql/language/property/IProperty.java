// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Something a query can select: a column or a method such as COUNT(*).
 */
public interface IProperty {

  /** Its SQL text, e.g. "`price`". */
  String getQuery();
}
