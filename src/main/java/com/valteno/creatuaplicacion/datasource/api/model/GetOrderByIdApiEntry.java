/*
 * Response for a single order: besides the GenericApiResponse fields it carries amount, notes,
 * dates and status, and parseOrder turns it and its lines into an Order.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;

import java.util.ArrayList;
import java.util.List;

public class GetOrderByIdApiEntry extends GenericApiResponse {

    long id = 0;
    float importe = 0;
    String observaciones = "";
    String fechaCreacion = "";
    String fechaPago = "";
    String fechaEntrega = "";
    int estado;
    /**
     * Starts as an empty list; parseOrderLines still checks for null in case the payload sets the
     * field that way.
     */
    List<OrderLineApiEntry> lineas = new ArrayList<>();

    public Order parseOrder(){
        Order obj = new Order();
        obj.setId(id);
        obj.setOrderImport(importe);
        obj.setObservations(observaciones);
        // Dates stay as strings; no parsing happens here.
        obj.setCreationDate(fechaCreacion);
        obj.setPaymentDate(fechaPago);
        obj.setDeliveryDate(fechaEntrega);
        obj.setStatus(estado);
        obj.setLines(parseOrderLines());
        // The completed flag is derived from the status: estado 2 marks the order completed, and
        // any other value leaves it false.
        obj.setCompleted(estado == 2);

        return obj;
    }

    public List<OrderLine> parseOrderLines() {
        List<OrderLine> list = new ArrayList<>();
        if (lineas != null) {
            for (OrderLineApiEntry line: lineas) {
                list.add(line.parseOrderLine());
            }
        }
        return list;
    }
}
