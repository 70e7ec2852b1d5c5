/*
 * Holds one Product as a list entry with an optional weak reference to a Design, set only by the
 * two-argument constructor, while the product can be replaced through the setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class ProductListEntity extends ListEntity {

    Product product;
    /**
     * Null unless supplied at construction; a non-null reference can still lose its referent to
     * garbage collection.
     */
    WeakReference<Design> designWeakRef;

    public Product getProduct() {
        return product;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public ProductListEntity(Product product) {
        this.product = product;
    }

    public ProductListEntity(Product product, WeakReference<Design> designWeakRef) {
        this.product = product;
        this.designWeakRef = designWeakRef;
    }
}
