/*
 * Holds one Product as a cart list entry plus an optional weak Design reference that only the
 * two-argument constructor sets; only the product can be replaced afterwards.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class CartProductListEntity extends ListEntity {

    Product product;
    WeakReference<Design> designWeakRef;

    public Product getProduct() {
        return product;
    }

    /**
     * Returns null, not an empty reference, for entries built without a design.
     */
    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public CartProductListEntity(Product product) {
        this.product = product;
    }

    public CartProductListEntity(Product product, WeakReference<Design> designWeakRef) {
        this.product = product;
        this.designWeakRef = designWeakRef;
    }
}
