/*
 * Declares one operation that empties the shopping cart and returns nothing.
 */
package com.valteno.creatuaplicacion.usecase.delete;

public interface ClearShoppingCart {

    void clearShoppingCart();
}
