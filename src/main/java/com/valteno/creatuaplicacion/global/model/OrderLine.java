package com.valteno.creatuaplicacion.global.model;

/**
 * One line of an order: a product id and how many units of it.
 */
public class OrderLine {

    /**
     * All three are 0 until set. setQuantity stores any int, so a quantity of 0 or below is not
     * rejected here.
     */
    long id;

    long productId;

    int quantity;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
