/*
 * Adds a Product to the shopping cart in one of two forms.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Product;

public interface AddToShoppingCart {

    interface Listener {
        void onSuccess(Product shoppingCart);
        void onError(Exception e);
    }

    /**
     * This form takes no listener, so the caller gets no success or error signal.
     */
    void addToShoppingCart(Product shoppingCart);

    /**
     * The resulting Product or the exception is passed to the Listener.
     */
    void addToShoppingCartAsync(Product shoppingCart, Listener listener);

}
