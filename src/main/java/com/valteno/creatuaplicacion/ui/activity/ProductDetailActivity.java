/*
 * Shows the details of one product: name, description (plain or HTML), price, expiry text and an
 * image sized to the screen. It acts as the view and navigator for ProductDetailPresenter.
 * onCreate builds the presenter, registers itself, initializes it, and then passes in the
 * launching Intent so the presenter can read the product from its extras. The presenter then calls
 * back to fill in text, fonts and colors, to load the image, and to show or hide the cart button.
 * The add-to-cart dialog's OK button and the confirmation snackbar's action both report back to
 * the presenter, which can ask for the cart or image screens.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.interactor.command.Command;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.ProductDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.AddToCartSnackbar;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Displays a product details.
 */
public class ProductDetailActivity extends BaseActivity
    implements ProductDetailPresenter.MVPView, ProductDetailPresenter.Navigator {

  /**
   * Index passed to the presenter when the single image view is tapped, so the pager opens at the
   * first image.
   */
  private static final int FIRST_IMAGE = 0;
  ProductRepository productRepository;
  UserRepository userRepository;

  @Bind(R.id.product_detail_tv_title) StyledTextView tvProductName;
  @Bind(R.id.product_detail_tv_text) StyledTextView tvText;
  @Bind(R.id.product_detail_tv_price) StyledTextView tvPrice;
  @Bind(R.id.product_detail_ibtn_add_to_cart) ImageButton btnAddToCart;
  @Bind(R.id.product_detail_iv_image) ImageView ivImage;
  @Bind(R.id.product_detail_rootView) View rootView;
  @Bind(R.id.product_detail_v_stripe) View vStripe;
  @Bind(R.id.product_detail_tv_expiration) StyledTextView tvExpiration;

  /**
   * Kept so onDestroy can cancel a dialog that is still open when the activity goes away.
   */
  AlertDialog dialog;
  ProductDetailPresenter presenter;

  @OnClick(R.id.product_detail_ibtn_add_to_cart) public void onClickAddToCart(View button) {
    presenter.onAddToCartButtonClicked();
  }

  @OnClick(R.id.product_detail_iv_image) public void onClickImage(View button) {
    presenter.onImageClicked(FIRST_IMAGE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    productRepository = MainModule.getProductRepository();
    userRepository = MainModule.getUserRepository(getApplicationContext());
    presenter = new ProductDetailPresenter(this, productRepository, userRepository, new ResolveColorAndroidImpl());
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    // Extras are handed over only after initialize, so the presenter is set up before it handles
    // the product data.
    presenter.onExtrasReceived(getIntent());
  }

  @Override protected String getToolbarTitle() {
    return getString(R.string.product_detail);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Guards against closing an activity that never showed the dialog; the field is cleared after
    // cancelling.
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_product_detail;
  }

  /**
   * One resolved color tints the toolbar icon, the toolbar text and the status bar; the toolbar
   * background is left unchanged.
   */
  @Override public void tintToolbar(int resolvedColor) {
    tintToolbarIcon(resolvedColor);
    setToolbarTextColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  @Override public void showDescription(String description) {
    tvText.setText(description);
  }

  @Override public void showDescriptionAsHtml(String descriptionWithHtml) {
    // The single-argument Html.fromHtml is used for the older path; the presenter decides which
    // variant to call.
    tvText.setText(Html.fromHtml(descriptionWithHtml));
  }

  @Override @SuppressLint("NewApi")
  public void showDescriptionAsHtmlNougat(String descriptionWithHtml) {
    // FROM_HTML_MODE_COMPACT exists only from API 24, so the lint warning is suppressed and this
    // method must only be called on those devices.
    tvText.setText(Html.fromHtml(descriptionWithHtml, Html.FROM_HTML_MODE_COMPACT));
  }

  @Override public void showProductName(String name) {
    tvProductName.setText(name);
    // Also sets the inherited toolbar title view, so the product name appears in two places.
    tvTitle.setText(name);
  }

  @Override public void showPrice(String price) {
    tvPrice.setText(price);
  }

  @Override public void showAddToCartButton() {
    btnAddToCart.setVisibility(View.VISIBLE);
  }

  @Override public void hideAddToCartButton() {
    // INVISIBLE keeps the button's layout space, so the views around it do not shift when it is
    // hidden.
    btnAddToCart.setVisibility(View.INVISIBLE);
  }

  @Override public void showAddToCartDialog(Product product) {
    // The message is built from a format string with the product's name. Cancel has no listener,
    // so it only closes the dialog, and only OK tells the presenter.
    dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.add_to_cart))
        .setMessage(getString(R.string.add_to_cart_msg_param, product.getName()))
        .setCancelable(true)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            presenter.onAddToCartDialogAccepted();
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  @Override public void showError(String message) {
    // A new red snackbar helper is created for each error, bound to the current rootView.
    new ShowErrorRedSnackbarImpl(rootView).showError(message);
  }

  @Override public void showAddedToShoppingCartMessage() {
    AddToCartSnackbar snackbar =
        new AddToCartSnackbar(this, rootView, new Command() {
          @Override public void execute() {
            presenter.onSnackbarActionButtonClicked();
          }
        });
    snackbar.show(getString(R.string.item_added_to_cart),
        getString(R.string.see_order));
  }

  @Override public void loadProductImage(String imageUrl, int imageWidth, int imageHeight) {
    // The image is drawn at full screen width. ImageBounds works out the matching height from the
    // image's own size and the screen density.
    final int screenWidth = UIUtils.getScreenWidth(this);
    final float desity = getResources().getDisplayMetrics().density;
    final int height =
        new ImageBounds(imageWidth, imageHeight, desity).calculateHeightBasedOnWidth(screenWidth);
    // Picasso resizes to exactly that width and height and center-crops to fill it. If loading
    // fails, it shows the sample empty image.
    Picasso.with(this)
        .load(imageUrl)
        .resize(screenWidth, height)
        .centerCrop()
        .error(R.mipmap.sample_empty_image)
        .into(ivImage);
  }

  @Override public void tintTextStripe(int color) {
    vStripe.setBackgroundColor(color);
  }

  @Override public void tintTextTimeAvailable(int color) {
    tvExpiration.setTextColor(color);
  }

  @Override public void updateDescriptionFontColor(int description_font_color) {
    tvText.setTextColor(description_font_color);
  }

  @Override public void updateDescriptionFontName(String descriptionFontName) {
    // StyledTextView applies the font by name; the presenter supplies a name for each of the four
    // text views.
    tvText.setFont(descriptionFontName);
  }

  @Override public void updateTitleFontName(String titleFontName) {
    tvProductName.setFont(titleFontName);
  }

  @Override public void updateExpirationDateFontName(String titleFontName) {
    tvExpiration.setFont(titleFontName);
  }

  @Override public void updatePriceFontName(String titleFontName) {
    tvPrice.setFont(titleFontName);
  }

  //Navigator methods
  @Override public void navigateToShoppingCartScreen() {
    final Intent intent = new Intent(this, ShoppingCartActivity.class);
    startActivity(intent);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public void navigateToImageScreen(ArrayList<String> imageUrls, int imageIndex) {
    // The URL list and starting index are passed through unchanged to the pager screen.
    ShowImagesPagerActivity.open(this, imageUrls, imageIndex);
  }
}
