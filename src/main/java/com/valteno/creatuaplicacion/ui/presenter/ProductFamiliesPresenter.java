/*
 * Loads the product families for a list screen and manages floating buttons that appear and then
 * hide after a delay. Loading chains two requests: the design first, then the families. The
 * families are shown styled with the design only when it has a header color. The animating flag is
 * set here and by the view's animation callbacks, and it keeps onStopScrolling from starting a new
 * show-and-hide cycle while one is running.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.interactor.command.MainThread;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;

import java.util.List;

/**
 * Presenter for the product families screen.
 */
public class ProductFamiliesPresenter
    extends Presenter<ProductFamiliesPresenter.MVPView, ProductFamiliesPresenter.Navigator> {

  /**
   * Taken from Build.VERSION.SDK_INT in the constructor, this decides which tinting method the
   * view gets for the filter buttons.
   */
  int sdkVersion;
  /**
   * True while a show or hide cycle is running or scheduled; only the view's two end callbacks set
   * it back to false.
   */
  boolean animating = false;
  Context context;
  UserRepository userRepository;
  ProductRepository productRepository;
  ResolveColor resolveColor;
  MainThread mainThread;

  public ProductFamiliesPresenter(Context context, ProductRepository productRepository,
      UserRepository userRepository, ResolveColor resolveColor, MainThread mainThread) {
    this.context = context;
    this.productRepository = productRepository;
    this.userRepository = userRepository;
    this.resolveColor = resolveColor;
    this.mainThread = mainThread;
    this.sdkVersion = Build.VERSION.SDK_INT;
  }

  @Override public void initialize() {

  }

  /**
   * Each resume shows the buttons, marks them animating and schedules the hide on the main thread
   * with a delay of 2000, so the user sees the buttons briefly whenever the screen returns.
   */
  @Override public void resume() {
    view.showButtonsWithAnimation();
    animating = true;
    mainThread.postDelayed(new Runnable() {
      @Override public void run() {
        view.hideButtonsWithAnimation();
      }
    }, 2000);
  }

  @Override public void pause() {

  }

  @Override public void destroy() {

  }

  public void onDataRequested() {
    // The families are requested whatever the design request returns. On error or no internet the
    // error is shown first and the families load with a null design, which gives the plain list.
    userRepository.getDesign(new GetDesign.Listener() {
      @Override public void onSuccess(Design design) {
        requestProductFamilies(design);
        // With a header color and sdkVersion 21 (LOLLIPOP) or higher, the first method is used;
        // with a header color on an older version, the pre-Lollipop one. Without a header color,
        // no tint is applied.
        if (design.hasHeaderColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
          view.tintFilterButtonsBackground(resolveColor.resolveColor(design.getHeaderColor()));
        } else if (design.hasHeaderColor()) {
          view.tintFilterButtonsBackgroundPreLollipop(
              resolveColor.resolveColor(design.getHeaderColor()));
        }
      }

      @Override public void onError(Exception error) {
        view.showError(error.getMessage());
        requestProductFamilies(null);
      }

      @Override public void onNoInternetAvailable() {
        view.showError(context.getString(R.string.no_internet));
        requestProductFamilies(null);
      }
    });
  }

  protected void requestProductFamilies(final Design design) {
    productRepository.getProductFamilies(new GetProductFamilies.Listener() {
      @Override public void onSuccess(List<Family> result) {
        // A null design and a design without a header color both fall back to showProductFamilies.
        if (design != null && design.hasHeaderColor()) {
          view.showProductFamiliesUsingDesign(result, design);
        } else {
          view.showProductFamilies(result);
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

  /**
   * When a Product from the Product list is clicked, we inform the View to navigate to
   * the Product detail screen.
   *
   * @param product The Product clicked.
   */
  public void onProductClicked(Product product) {
    navigator.navigateToProductDetail(product);
  }

  public void onFamilyAddedToList(int sizeOfList) {
  }

  public void onFilterByFamilySelected(int whichOne) {
  }

  public void onSelectFamilyButtonClicked() {
  }

  public void onRecyclerScrolledUp() {
  }

  public void onRecyclerScrolledDown() {
  }

  public void onRecyclerScrolledToBottom() {
  }

  public void onRecyclerScrolledToTop() {
  }

  /**
   * When the list stops scrolling, we show the buttons and hide them again two seconds later,
   * unless an animation is already running.
   */
  public void onStopScrolling() {
    // Here animating is checked and set only after the hide is scheduled, whereas resume sets it
    // unconditionally, so resume always starts a cycle even in the middle of an animation.
    if (!animating) {
      view.showButtonsWithAnimation();
      mainThread.postDelayed(new Runnable() {
        @Override public void run() {
          view.hideButtonsWithAnimation();
        }
      }, 2000);
      animating = true;
    }
  }

  public void onGoToTopButtonClicked() {
    view.scrollToTop();
  }

  /**
   * Both end callbacks clear the flag, so once the hide animation finishes, the next time
   * scrolling stops a fresh cycle starts.
   */
  public void onShowAnimationEnded() {
    animating = false;
  }

  public void onHideAnimationEnded() {
    animating = false;
  }

  public void onShowAnimationStarted() {
    animating = true;
  }

  public void onHideAnimationStarted() {
    animating = true;
  }

  public interface MVPView extends AbsMVPView {

    void showError(String errorMsg);

    void showProductFamilies(List<Family> productFamilies);

    void tintFilterButtonsBackground(int color);

    void tintFilterButtonsBackgroundPreLollipop(int color);

    void showProductFamiliesUsingDesign(List<Family> productFamilies, Design design);

    void showButtonsWithAnimation();

    void hideButtonsWithAnimation();

    void scrollToTop();
  }

  public interface Navigator extends AbsNavigator {

    void navigateToProductDetail(Product product);
  }
}
