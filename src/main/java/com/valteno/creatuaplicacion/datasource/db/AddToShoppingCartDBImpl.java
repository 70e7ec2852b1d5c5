/*
 * Writes a product into the local cart table by wrapping it in a CartProductDBEntry and saving
 * that row. The variant without a listener delegates to the listener variant and passes null.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.insert.AddToShoppingCart;

public class AddToShoppingCartDBImpl implements AddToShoppingCart {

  @Override public void addToShoppingCart(Product product) {
    addToShoppingCartAsync(product, null);
  }

  /**
   * The save runs on the calling thread and completes before onSuccess receives the same product.
   * A product whose id is already stored updates that row instead of adding a second one.
   */
  @Override public void addToShoppingCartAsync(Product product, final Listener listener) {
    CartProductDBEntry productDBEntry = new CartProductDBEntry(product);
    productDBEntry.save();
    if (listener != null) {
      listener.onSuccess(product);
    }
  }
}
