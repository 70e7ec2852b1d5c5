/*
 * Empties the cart table with a delete that has no condition.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.usecase.delete.ClearShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ClearShoppingCartDBImpl implements ClearShoppingCart {

  /**
   * The delete is queued as an async transaction, so this returns before the rows are gone.
   */
  @Override public void clearShoppingCart() {
    SQLite.delete(CartProductDBEntry.class).async().execute();
  }
}
