/*
 * Fronts the product, shopping cart and order sources behind one object, with each operation
 * forwarding to its own source. Only two operations touch local state: getProducts replaces a
 * product list shared by all instances, and getProductFamilies appends every family's products to
 * it. getProducyById searches that shared list, so one of those loads must succeed first. Cart and
 * order calls keep nothing here and relay each callback to the caller unchanged.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.delete.ClearShoppingCart;
import com.valteno.creatuaplicacion.usecase.delete.DeleteFromShoppingCart;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;
import com.valteno.creatuaplicacion.usecase.get.GetProductById;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.valteno.creatuaplicacion.usecase.insert.AddToShoppingCart;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;

import java.util.ArrayList;
import java.util.List;

public class ProductRepository implements
        GetProducts, GetProductFamilies, GetProductById, GetShoppingCart, AddToShoppingCart ,
        DeleteFromShoppingCart,  ClearShoppingCart, CreateOrder, GetOrderById {

    /**
     * One source per implemented interface except GetProductById, which is answered from the local
     * list instead.
     */
    GetProducts getProductsApiDataSource;
    GetProductFamilies getProductFamiliesDataSource;
    GetShoppingCart getShoppingCartDataSource;
    AddToShoppingCart addToShoppingCartDataSource;
    DeleteFromShoppingCart deleteFromShoppingCartDataSource;
    ClearShoppingCart clearShoppingCartDataSource;
    CreateOrder createOrderDataSource;
    GetOrderById getOrderByIdDataSource;
    /**
     * Static, so shared by all instances; it holds the list last received from getProducts,
     * possibly with family products appended.
     */
    static List<Product> products = new ArrayList<>();

    public ProductRepository(GetProducts getProductsApiDataSource,
                             GetProductFamilies getProductFamiliesDataSource,
                             GetShoppingCart getShoppingCartDataSource,
                             AddToShoppingCart addToShoppingCartDataSource,
                             DeleteFromShoppingCart deleteFromShoppingCartDataSource,
                             ClearShoppingCart clearShoppingCartDataSource,
                             CreateOrder createOrderDataSource,
                             GetOrderById getOrderByIdDataSource) {
        this.getProductsApiDataSource = getProductsApiDataSource;
        this.getProductFamiliesDataSource = getProductFamiliesDataSource;
        this.getShoppingCartDataSource = getShoppingCartDataSource;
        this.addToShoppingCartDataSource = addToShoppingCartDataSource;
        this.deleteFromShoppingCartDataSource = deleteFromShoppingCartDataSource;
        this.clearShoppingCartDataSource = clearShoppingCartDataSource;
        this.createOrderDataSource = createOrderDataSource;
        this.getOrderByIdDataSource = getOrderByIdDataSource;
    }

    /**
     * Linear scan ending at the first product with the id; for example, looking up 4 in ids [2, 4,
     * 4] sends one onSuccess, for the second element.
     */
    @Override
    public void getProducyById(long id, GetProductById.Listener listener) {

        boolean productFound = false;

        for (int i = 0; i< products.size() && !productFound; i++) {
            Product product = products.get(i);
            if (product.getId() == id) {
                listener.onSuccess(product);
                productFound = true;
            }
        }

        if (!productFound)
            listener.onError(new Exception("Product not found: "+id));
    }

    @Override
    public void getProducts(final GetProducts.Listener listener) {
        getProductsApiDataSource.getProducts(new GetProducts.Listener() {
            @Override
            public void onSuccess(List<Product> obj) {
                // Stores the received list itself rather than a copy, so later family loads append
                // into the object the source returned.
                products = obj;
                listener.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Forwards with no listener, so the outcome of the removal is not reported back.
     */
    @Override
    public void deleteFromShoppingCart(Product product) {
        deleteFromShoppingCartDataSource.deleteFromShoppingCart(product);
    }

    /**
     * Cart contents come straight from the cart source and are not cached in the shared product
     * list.
     */
    @Override
    public void getShoppingCart(final GetShoppingCart.Listener listener) {
        getShoppingCartDataSource.getShoppingCart(new GetShoppingCart.Listener() {
            @Override
            public void onSuccess(List<Product> obj) {
                listener.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Forwards without a callback; addToShoppingCartAsync is the variant that reports the added
     * product or an error.
     */
    @Override
    public void addToShoppingCart(Product product) {
        addToShoppingCartDataSource.addToShoppingCart(product);
    }

    /**
     * The relaying listener implements only onSuccess and onError, so no no-connection signal
     * passes through here.
     */
    @Override
    public void addToShoppingCartAsync(Product product, final AddToShoppingCart.Listener listener) {
        addToShoppingCartDataSource.addToShoppingCartAsync(product, new AddToShoppingCart.Listener() {
            @Override
            public void onSuccess(Product product) {
                listener.onSuccess(product);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Empties the cart through its source, leaving the shared product list unaffected.
     */
    @Override
    public void clearShoppingCart() {
        clearShoppingCartDataSource.clearShoppingCart();
    }

    /**
     * Like the async cart add, its listener handles just success and error, relaying the created
     * order.
     */
    @Override
    public void createOrder(Order order, final CreateOrder.Listener listener) {
        createOrderDataSource.createOrder(order, new CreateOrder.Listener() {
            @Override
            public void onSuccess(Order obj) {
                listener.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Takes an Order rather than an id and relays whatever order the source returns, plus the
     * no-connection signal.
     */
    @Override
    public void getOrderById(Order order, final GetOrderById.Listener listener) {
        getOrderByIdDataSource.getOrderById(order, new GetOrderById.Listener() {
            @Override
            public void onSuccess(Order obj) {
                listener.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Appends rather than replaces, so loading families twice, or after getProducts, adds entries
     * again; for example, two families of three products add six entries to the shared list.
     */
    @Override
    public void getProductFamilies(final GetProductFamilies.Listener listener) {
        getProductFamiliesDataSource.getProductFamilies(new GetProductFamilies.Listener() {
            @Override
            public void onSuccess(List<Family> obj) {
                for (Family f : obj) {
                    for(Product p : f.getProducts()){
                        // Products are appended before the caller is notified, so getProducyById
                        // can already find them from inside onSuccess.
                        products.add(p);
                    }
                }
                listener.onSuccess(obj);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }
}
