/*
 * Supplies three fixed products to a GetProducts listener synchronously. Unlike the family mock,
 * createProduct here sets only id, name and price, so description and image path keep whatever
 * defaults Product gives them.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;

import java.util.ArrayList;
import java.util.List;

public class GetProductsMockImpl implements GetProducts {

    @Override
    public void getProducts(Listener listener) {
        List<Product> productList = new ArrayList();
        // Prices are float literals; 2.1f, for instance, is not exactly representable in binary,
        // so display code should round when formatting.
        productList.add(createProduct(1, "Café con leche", 1.5f));
        productList.add(createProduct(2, "Desayuno Café + Zumo + 1/2 tostada", 3.5f));
        productList.add(createProduct(3, "Zumo de naranja", 2.1f));
        listener.onSuccess(productList);
    }

    private Product createProduct(long id, String name, float price) {
        Product product = new Product();
        product.setId(id);
        product.setName(name);
        product.setPrice(price);
        return product;
    }
}
