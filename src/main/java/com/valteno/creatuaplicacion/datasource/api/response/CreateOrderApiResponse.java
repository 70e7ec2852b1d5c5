/*
 * Order-creation reply that maps its nested pedido entry to an Order, or returns a new empty Order
 * when that entry is null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.GetOrderByIdApiEntry;
import com.valteno.creatuaplicacion.global.model.Order;

public class CreateOrderApiResponse extends GenericApiResponse {

    GetOrderByIdApiEntry pedido;

    public CreateOrderApiResponse() { }

    public Order parseOrder() {
        return pedido != null ? pedido.parseOrder(): new Order();
    }
}
