/*
 * Fills the recycler list with the products the presenter hands back and turns a row tap into the
 * product's detail screen. The base recycler fragment calls getData, the presenter answers through
 * showProducts or showProductsUsingDesign, and both build one ProductListEntity per product before
 * calling populateList. A tapped row goes back to the presenter through onProductClicked, and the
 * presenter decides whether to call navigateToProductDetail. The presenter is only created in
 * onCreateView, so none of these callbacks can run before it.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.ProductsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows all the products in the recycler list, without families; MainActivity swaps in
 * ProductFamiliesFragment when the products are sorted by families.
 */
public class ProductsFragment extends RecyclerFragment implements ProductsPresenter.MVPView, ProductsPresenter.Navigator {

    ProductsPresenter presenter;
    ProductRepository productRepository;
    UserRepository userRepository;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Both repositories come from MainModule; the user repository gets the application context
        // rather than this fragment's activity.
        productRepository = MainModule.getProductRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

        // The view and navigator are set before initialize, since the presenter may call back at
        // once.
        presenter = new ProductsPresenter(getContext(), productRepository, userRepository);
        // The view and navigator are both this fragment, so every presenter callback lands on the
        // methods below.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    /**
     * Called by the base recycler fragment; the presenter answers through showProducts or
     * showProductsUsingDesign.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void showProducts(List<Product> products) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (Product product : products) {
            listEntities.add(new ProductListEntity(product));
        }
        populateList(listEntities);
    }

    @Override public void showProductsUsingDesign(List<Product> products, Design design) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (Product product : products) {
            // Each row gets its own WeakReference to the same Design, so the rows alone do not
            // keep the design alive.
            listEntities.add(new ProductListEntity(product, new WeakReference<>(design)));
        }
        populateList(listEntities);
    }

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // Only ProductListEntity rows are built here, so the cast holds.
        Product product = ((ProductListEntity) item).getProduct();
        presenter.onProductClicked(product);
    }

    /**
     * This list reacts only to taps on the row background; the five widget callbacks are left
     * empty.
     */
    @Override public void onWidget1Clicked(ListEntity item) {
    }

    @Override public void onWidget2Clicked(ListEntity item) {
    }

    @Override public void onWidget3Clicked(ListEntity item) {
    }

    @Override public void onWidget4Clicked(ListEntity item) {
    }

    @Override public void onWidget5Clicked(ListEntity item) {
    }

    /**
     * ProductDetailActivity reads the id under the "productId" key.
     */
    @Override public void navigateToProductDetail(Product product) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        intent.putExtra("productId", product.getId());
        startActivity(intent);
        // Called right after startActivity so the slide animation applies to the detail screen
        // just started.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
