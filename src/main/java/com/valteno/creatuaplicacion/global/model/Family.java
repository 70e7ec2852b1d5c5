package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A product family with its products. The list starts empty and setProducts keeps the list it is
 * given, not a copy.
 */
public class Family {

    long id;

    /**
     * The name starts as null, while the list starts empty.
     */
    String name;

    List<Product> products = new ArrayList<Product>();

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Covers a null list given to setProducts as well as an empty one.
     */
    public boolean hasProducts() {
        return products != null && products.size() > 0;
    }
}
