/*
 * Removes one cart row by matching the table's primary-key id column against the product's id.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry_Table;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.delete.DeleteFromShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class DeleteFromShoppingCartDBImpl implements DeleteFromShoppingCart {

  /**
   * Only getId() is read, so the product's other fields have no effect. An id with no stored row
   * deletes nothing, and because the delete is async, the call returns before it runs.
   */
  @Override public void deleteFromShoppingCart(Product product) {
    SQLite.delete(CartProductDBEntry.class)
        .where(CartProductDBEntry_Table.id.is(product.getId()))
        .async()
        .execute();
  }
}
