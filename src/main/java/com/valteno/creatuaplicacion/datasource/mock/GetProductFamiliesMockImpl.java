/*
 * Builds a two-level catalogue. Products are created with createProduct and grouped into
 * per-family lists, and createFamily attaches each list to a Family before the family list goes to
 * the listener synchronously. Product ids are unique across families (1 to 5), while family ids
 * restart at 1.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;

import java.util.ArrayList;
import java.util.List;

public class GetProductFamiliesMockImpl implements GetProductFamilies {

    @Override
    public void getProductFamilies(Listener listener) {

        // There is one list per family. Each family keeps a reference to the same list object, so
        // anything added to a list after createFamily would still show up in that family.
        List<Product> cosmeticProducts = new ArrayList();
        List<Product> healthProducts = new ArrayList();
        List<Family> families = new ArrayList();

        cosmeticProducts.add(createProduct(1, "Be+ Protección solar", "Se trata...", 8f, "\"get-image-producto/1/\""));
        cosmeticProducts.add(createProduct(2, "Patatas fritas", "Deliciosas...", 5f, "\"get-image-producto/2/\""));

        healthProducts.add(createProduct(3, "Manguera de exterior", "Se trata...", 38f, "\"get-image-producto/3/\""));
        healthProducts.add(createProduct(4, "Colchoneta de piscina", "Deliciosas...", 15f, "\"get-image-producto/4/\""));
        healthProducts.add(createProduct(5, "Bañadores todas las tallas", "Deliciosas...", 15f, "\"get-image-producto/4/\""));

        // Family order here, and product order within each list, is the order the listener sees.
        families.add(createFamily(1, "Cosmética", cosmeticProducts));
        families.add(createFamily(2, "Salud dental", healthProducts));

        listener.onSuccess(families);
    }

    private Family createFamily(long id, String name, List<Product> products) {
        Family family = new Family();
        family.setId(id);
        family.setName(name);
        family.setProducts(products);
        return family;
    }

    /**
     * All five fields are set straight from the arguments, without validation or transformation.
     */
    private Product createProduct(long id, String name, String descr, float price, String path) {
        Product product = new Product();
        product.setId(id);
        product.setName(name);
        product.setDescription(descr);
        product.setPrice(price);
        product.setImagePath(path);
        return product;
    }

}
