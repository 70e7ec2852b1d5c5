/*
 * Maps an order line into an OrderLine, keeping only the product id and quantity, not product
 * details; GetOrderByIdApiEntry calls it for each line.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.OrderLine;

public class OrderLineApiEntry {

    long id = 0;
    int quantity = 0;
    long productId = 0;

    public OrderLine parseOrderLine() {
        OrderLine obj = new OrderLine();
        obj.setId(id);
        obj.setProductId(productId);
        obj.setQuantity(quantity);

        return obj;
    }
}
