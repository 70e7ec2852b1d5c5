/*
 * Creates an Order and hands the resulting Order, or the exception, to the given Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Order;

public interface CreateOrder {

    interface Listener {
        void onSuccess(Order order);
        void onError(Exception e);
    }

    void createOrder(Order order, Listener listener);

}
