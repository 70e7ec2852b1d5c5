/*
 * Shows the details of one coupon: title, description, reduced and normal prices, and an image.
 * The activity acts as a passive view for CouponDetailPresenter. onCreate builds the presenter
 * from repositories supplied by MainModule and a colour resolver, registers the activity as both
 * view and navigator, initialises the presenter and then hands it the launching intent. The
 * presenter drives the screen through the MVPView callbacks here, which set text, fonts and tint
 * colours and load the image. A tap on the image goes back to the presenter, which can then open
 * the zoomable image pager through navigateToZoomableImageScreen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.CouponDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CouponDetailActivity extends BaseActivity
    implements CouponDetailPresenter.MVPView, CouponDetailPresenter.Navigator {

  /**
   * The screen shows a single image, so a tap always reports position 0 to the presenter.
   */
  private static final int FIRST_IMAGE = 0;

  @Bind(R.id.coupon_detail_tv_title) StyledTextView tvTitle;
  @Bind(R.id.coupon_detail_tv_number) TextView tvReducePrice;
  @Bind(R.id.coupon_detail_tv_price_number) TextView tvNormalPrice;
  @Bind(R.id.coupon_detail_tv_content) StyledTextView tvText;
  @Bind(R.id.coupon_detail_iv_image) ImageView ivImage;
  @Bind(R.id.coupon_detail_v_stripe) View vStripe;

  CouponRepository couponRepository;
  UserRepository userRepository;

  CouponDetailPresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.couponRepository = MainModule.getCouponRepository();
    // The user repository is created with the application context, so it does not hold on to this
    // activity.
    this.userRepository = MainModule.getUserRepository(getApplicationContext());
    this.presenter = new CouponDetailPresenter(this, couponRepository, userRepository,
        new ResolveColorAndroidImpl());

    // The view and navigator are registered before initialize and onExtrasReceived, so any
    // callback those calls make already has a target.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    // The whole intent is passed on, and the presenter reads whatever extras it needs from it.
    presenter.onExtrasReceived(getIntent());
  }

  @Override public int getLayoutId() {
    return R.layout.activity_coupon_detail;
  }

  @OnClick({ R.id.coupon_detail_iv_image }) public void onClickImage(View v) {
    presenter.onImageClicked(FIRST_IMAGE);
  }

  /**
   * One resolved colour tints the toolbar icon, the toolbar text and the status bar together.
   */
  @Override public void tintToolbar(int resolvedColor) {
    tintToolbarIcon(resolvedColor);
    setToolbarTextColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  @Override public void tintTextStripe(int resolvedColor) {
    vStripe.setBackgroundColor(resolvedColor);
  }

  @Override public void updateTitleFont(String title) {
    tvTitle.setFont(title);
  }

  @Override public void updateDescriptionFont(String descriptionFont) {
    tvText.setFont(descriptionFont);
  }

  @Override public void updateDescriptionFontColor(int descriptionColor) {
    tvText.setTextColor(descriptionColor);
  }

  @Override public void showCouponTitle(String title) {
    tvTitle.setText(title);
  }

  @Override public void showCouponText(String text) {
    tvText.setText(text);
  }

  @Override public void showCouponReducedPrice(String reducedPrice) {
    tvReducePrice.setText(reducedPrice);
  }

  @Override public void showCouponNormalPrice(String normalPrice) {
    tvNormalPrice.setText(normalPrice);
  }

  /**
   * The image is sized to the full screen width, and its height is scaled from the source
   * dimensions and the screen density by ImageBounds. This keeps the image's proportions for the
   * width it is drawn at.
   */
  @Override public void loadCouponImage(String imageUrl, int imageW, int imageH) {
    int screenWidth = UIUtils.getScreenWidth(this);
    float density = getResources().getDisplayMetrics().density;
    ImageBounds imageBounds = new ImageBounds(imageW, imageH, density);
    int screenHeight = imageBounds.calculateHeightBasedOnWidth(screenWidth);

    // Picasso needs resize before centerCrop, otherwise it throws. There is no placeholder, so the
    // view stays empty while loading, and the sample image is shown only if the load fails.
    Picasso.with(this)
        .load(imageUrl)
        .resize(screenWidth, screenHeight)
        .centerCrop()
        .error(R.mipmap.sample_empty_image)
        .into(ivImage);
  }

  /**
   * The list of image URLs and the starting position are passed unchanged to the pager screen.
   */
  @Override public void navigateToZoomableImageScreen(ArrayList<String> images, int position) {
    ShowImagesPagerActivity.open(this, images, position);
  }
}
