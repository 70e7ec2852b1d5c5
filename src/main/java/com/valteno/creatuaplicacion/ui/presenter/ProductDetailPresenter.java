package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProductById;

import java.util.ArrayList;

/**
 * Presenter for the product detail screen.
 */
public class ProductDetailPresenter
    extends Presenter<ProductDetailPresenter.MVPView, ProductDetailPresenter.Navigator> {

  Context context;
  UserRepository userRepository;
  ProductRepository productRepository;
  ResolveColor resolveColor;
  /**
   * Starts as an empty Product, so the cart and image handlers have something to act on before a
   * load finishes.
   */
  Product product = new Product();
  /**
   * Zero until onSdkVersionReceived is called, so the Nougat HTML branch is skipped until the view
   * reports its version.
   */
  int sdkVersion;

  public ProductDetailPresenter(Context context, ProductRepository productRepository,
      UserRepository userRepository, ResolveColor resolveColor) {
    this.context = context;
    this.productRepository = productRepository;
    this.userRepository = userRepository;
    this.resolveColor = resolveColor;
  }

  @Override public void initialize() {
    userRepository.getDesign(new GetDesign.Listener() {
      @Override public void onSuccess(Design design) {
        if (design.hasHeaderColor()) {
          int color = resolveColor.resolveColor(design.getHeaderColor());
          view.tintToolbar(color);
          view.tintTextStripe(color);
          view.tintTextTimeAvailable(color);
        }
        if (design.hasOnlineShop()) {
          view.showAddToCartButton();
        }
        if (design.hasDescriptionFontColor()) {
          int color = resolveColor.resolveColor(design.getDescriptionFontColor());
          view.updateDescriptionFontColor(color);
        }
        if (design.hasDescriptionFontName()) {
          view.updateDescriptionFontName(design.getDescriptionFontName());
        }
        if (design.hasTitleFontName()) {
          view.updateTitleFontName(design.getTitleFontName());
          view.updateExpirationDateFontName(design.getTitleFontName());
          view.updatePriceFontName(design.getTitleFontName());
        }
      }

      // Design failures are ignored on this screen, so the default styling is kept.
      @Override public void onError(Exception error) {

      }

      @Override public void onNoInternetAvailable() {

      }
    });
  }

  @Override public void resume() {

  }

  @Override public void pause() {

  }

  @Override public void destroy() {

  }

  /**
   * When extras are received we load the product whose id is contained in the extras. If the
   * product has an image we inform the view to load it, halving its dimensions when it is wider
   * than 900. If the product has an HTML description we inform the view to show it as HTML.
   *
   * @param intent The {@link Intent} received from the view.
   */
  public void onExtrasReceived(Intent intent) {
    // Without a "productId" extra nothing is loaded; a present extra that is not a long is read as
    // 0.
    if (intent != null && intent.hasExtra("productId")) {
      long id = intent.getLongExtra("productId", 0);
      productRepository.getProducyById(id, new GetProductById.Listener() {
        @Override public void onSuccess(Product loadedProduct) {
          // Stored for the cart and image handlers, which use whatever product was loaded last.
          product = loadedProduct;

          if (loadedProduct.hasName()) {
            view.showProductName(loadedProduct.getName());
          }
          // API 24 and above takes its own HTML path; older versions fall through to the plain
          // HTML call.
          if (loadedProduct.hasDescription() && loadedProduct.containsHtmlInDescription() &&
              sdkVersion >= Build.VERSION_CODES.N) {
            view.showDescriptionAsHtmlNougat(loadedProduct.getDescription());
          } else if (loadedProduct.hasDescription() && loadedProduct.containsHtmlInDescription()) {
            view.showDescriptionAsHtml(loadedProduct.getDescription());
          } else if (loadedProduct.hasDescription()) {
            view.showDescription(loadedProduct.getDescription());
          }

          // The price is formatted through a string resource, so the currency layout follows the
          // app's resources.
          String price = context.getString(R.string.euro_inv_param, loadedProduct.getPrice());
          view.showPrice(price);

          if (loadedProduct.hasImage() && loadedProduct.hasImageDimensions()) {
            // Images wider than 900 are shown at half size, for example 1200x800 becomes 600x400;
            // both sides are halved so the aspect ratio is kept.
            boolean tooBig = loadedProduct.getWidth() > 900;
            int width = tooBig ? loadedProduct.getWidth() / 2 : loadedProduct.getWidth();
            int height = tooBig ? loadedProduct.getHeight() / 2 : loadedProduct.getHeight();
            view.loadProductImage(loadedProduct.getRemoteUrl(), width, height);
          } else if (loadedProduct.hasImage()) {
            view.loadProductImage(loadedProduct.getRemoteUrl(), loadedProduct.getWidth(),
                loadedProduct.getHeight());
          }
        }

        @Override public void onError(Exception error) {
          view.showError(error.getMessage());
        }

        @Override public void onNoInternetAvailable() {
          view.showError(context.getString(R.string.no_internet));
        }
      });
    }
  }

  /**
   * When the add to cart button is clicked, we inform the View to show the add to cart dialog.
   */
  public void onAddToCartButtonClicked() {
    view.showAddToCartDialog(product);
  }

  /**
   * When the view notifies that the add to cart dialog was accepted, we add the current opened
   * product ({@link #product}) to the shopping cart, and notify the user.
   */
  public void onAddToCartDialogAccepted() {
    // The quantity is reset to 1 on every accept, so adding the same product again never carries
    // over an earlier quantity.
    product.setQuantity(1);
    productRepository.addToShoppingCart(product);
    view.showAddedToShoppingCartMessage();
  }

  /**
   * When the snackbar action button is clicked we navigate to the shopping cart screen.
   */
  public void onSnackbarActionButtonClicked() {
    navigator.navigateToShoppingCartScreen();
  }

  /**
   * When an image is clicked.
   *
   * @param index The index passed on to the image screen.
   */
  public void onImageClicked(int index) {
    // Only the single main image is sent; index is passed through as given and is not checked
    // against the list size.
    if (product != null && product.hasImage()) {
      String url = product.getRemoteUrl();
      ArrayList<String> images = new ArrayList<>();
      images.add(url);
      ((Navigator) navigator).navigateToImageScreen(images, index);
    }
  }

  public void onSdkVersionReceived(int sdkVersion) {
    this.sdkVersion = sdkVersion;
  }

  public interface MVPView extends AbsMVPView {

    void showProductName(String name);

    void showDescriptionAsHtml(String description);

    void showDescriptionAsHtmlNougat(String description);

    void showDescription(String description);

    void showPrice(String price);

    void loadProductImage(String url, int width, int height);

    void showAddToCartButton();

    void hideAddToCartButton();

    void tintToolbar(int color);

    void tintTextStripe(int color);

    void tintTextTimeAvailable(int color);

    void showAddToCartDialog(Product product);

    void showAddedToShoppingCartMessage();

    void updateDescriptionFontColor(int color);

    void updateDescriptionFontName(String fontName);

    void updateTitleFontName(String fontName);

    void updateExpirationDateFontName(String fontName);

    void updatePriceFontName(String fontName);

    void showError(String message);
  }

  public interface Navigator extends AbsNavigator {

    void navigateToShoppingCartScreen();

    void navigateToImageScreen(ArrayList<String> imageUrlList, int index);
  }
}
