/*
 * Maps a product family from the API into a Family, converting each nested ProductApiEntry into a
 * Product so the family carries its own product list.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;

import java.util.ArrayList;
import java.util.List;

public class FamilyApiEntry {

    long idFamilia = 0;
    String nombreFamilia = "";
    List<ProductApiEntry> productos;

    public Family parseFamily() {

        Family obj = new Family();
        obj.setId(idFamilia);
        obj.setName(nombreFamilia);
        obj.setProducts(parseProduct());
        return obj;
    }

    /**
     * Builds a new list on each call, one Product per entry in the order received.
     */
    private ArrayList<Product> parseProduct() {

        ArrayList<Product> listProductos = new ArrayList<>();

        // A family sent without productos yields an empty list.
        if (productos != null) {
            for (ProductApiEntry product:productos) {
                listProductos.add(product.parseProduct());
            }
        }


        return listProductos;
    }



}
