/*
 * Loads the whole cart asynchronously. Each CartProductDBEntry row is turned back into a Product
 * with parseProduct, and the resulting list goes to the listener.
 */
package com.valteno.creatuaplicacion.datasource.db;

import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetShoppingCartDBImpl implements GetShoppingCart {

  @Override public void getShoppingCart(final Listener listener) {
    SQLite.select().from(CartProductDBEntry.class).async().queryListResultCallback(
        new QueryTransaction.QueryResultListCallback<CartProductDBEntry>() {
          // Called after the async select completes. It builds a fresh list of products, one per
          // row and in the order the unordered query yields them. onSuccess receives that list
          // even when it is empty. When the listener is null, the conversion still happens and the
          // result is dropped.
          @Override public void onListQueryResult(QueryTransaction transaction,
              @Nullable List<CartProductDBEntry> tResult) {

            List<Product> products = new ArrayList<>();
            for (CartProductDBEntry cartProductDBEntry : tResult) {
              Product product = cartProductDBEntry.parseProduct();
              products.add(product);
            }
            if (listener != null) {
              listener.onSuccess(products);
            }
          }
        }).execute();
  }
}
