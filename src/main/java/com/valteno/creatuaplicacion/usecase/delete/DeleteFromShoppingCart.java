/*
 * Declares removing a single given product from the shopping cart.
 */
package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.Product;

public interface DeleteFromShoppingCart {

    void deleteFromShoppingCart(Product product);
}
