/*
 * Converts each entry of the productos list into a Product through its parseProduct method and
 * returns them as a new list in the order received.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ProductApiEntry;
import com.valteno.creatuaplicacion.global.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductsApiResponse extends GenericApiResponse {

    List<ProductApiEntry> productos;

    public ProductsApiResponse() {}

    public List<Product> parseProducts() {
        List<Product> products = new ArrayList<>();
        // An absent productos list yields an empty list rather than null.
        if (productos != null) {
            for (ProductApiEntry e : productos) {
                products.add(e.parseProduct());
            }
        }
        return products;
    }
}
