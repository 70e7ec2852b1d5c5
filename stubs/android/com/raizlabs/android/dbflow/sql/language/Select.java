// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT of the given properties, or of every column (*) when none is given.
 */
public class Select {

  private final String statement;

  public Select(IProperty... properties) {
    StringBuilder statement = new StringBuilder("SELECT ");
    if (properties.length == 0) {
      statement.append("*");
    }
    for (int i = 0; i < properties.length; i++) {
      if (i > 0) {
        statement.append(",");
      }
      statement.append(properties[i].getQuery());
    }
    this.statement = statement.toString();
  }

  public <T> From<T> from(Class<T> table) {
    return new From<>(statement, table);
  }
}
