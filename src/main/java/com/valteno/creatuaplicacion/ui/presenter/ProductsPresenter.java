/*
 * Loads the product list for a screen and forwards product clicks to the navigator.
 * onDataRequested fetches the design first and then the products in every case. It passes the
 * design along only when it was loaded, so the styled list depends on a design being available.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;

import java.util.List;

/**
 * Presenter for the products screen.
 */
public class ProductsPresenter
    extends Presenter<ProductsPresenter.MVPView, ProductsPresenter.Navigator> {

  Context context;
  UserRepository userRepository;
  ProductRepository productRepository;

  public ProductsPresenter(Context context, ProductRepository productRepository,
      UserRepository userRepository) {
    this.context = context;
    this.productRepository = productRepository;
    this.userRepository = userRepository;
  }

  @Override public void initialize() {

  }

  @Override public void resume() {

  }

  @Override public void pause() {

  }

  @Override public void destroy() {

  }

  public void onDataRequested() {
    // Design errors and a missing connection are not shown to the user here; they only make the
    // products load with a null design.
    userRepository.getDesign(new GetDesign.Listener() {
      @Override public void onSuccess(Design design) {
        requestProducts(design);
      }

      @Override public void onError(Exception error) {
        requestProducts(null);
      }

      @Override public void onNoInternetAvailable() {
        requestProducts(null);
      }
    });
  }

  /**
   * The design parameter is final so the anonymous listener can read it. Products are shown with
   * the design only when it is non-null and has a header color, and otherwise as a plain list.
   */
  protected void requestProducts(final Design design) {
    productRepository.getProducts(new GetProducts.Listener() {
      @Override public void onSuccess(List<Product> result) {
        if (design != null && design.hasHeaderColor()) {
          view.showProductsUsingDesign(result, design);
        } else {
          view.showProducts(result);
        }
      }

      @Override public void onError(Exception error) {

      }

      @Override public void onNoInternetAvailable() {

      }
    });
  }

  /**
   * When a Product from the Product list is clicked, we inform the View to navigate to
   * the Product detail screen.
   *
   * @param product The Product clicked.
   */
  public void onProductClicked(Product product) {
    // The clicked product is handed over as it is, since this presenter keeps no selection state
    // of its own.
    navigator.navigateToProductDetail(product);
  }

  public interface MVPView extends AbsMVPView {

    void showProducts(List<Product> products);

    void showProductsUsingDesign(List<Product> products, Design design);
  }

  public interface Navigator extends AbsNavigator {

    void navigateToProductDetail(Product product);
  }
}
