/*
 * Shows one offer. onCreate builds an OfferDetailPresenter from the offer and user repositories,
 * registers the activity as its view and navigator, and passes in the launching intent. The
 * presenter then fills the title, both prices and the text, applies colors and fonts, loads the
 * image, and asks for the zoomable image screen when the image is tapped. Every callback only
 * writes to the views bound from the layout or to the toolbar.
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
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.OfferDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Activity that will render a detailed view of the requested offer
 */
public class OfferDetailActivity extends BaseActivity implements OfferDetailPresenter.MVPView, OfferDetailPresenter.Navigator {

	/**
	 * Index sent to the presenter on every image tap.
	 */
	private static final int FIRST_IMAGE = 0;

	@Bind(R.id.offer_detail_tv_title)
	StyledTextView tvTitle;
	@Bind(R.id.offer_detail_tv_offer_number)
	TextView tvReducePrice;
	@Bind(R.id.offer_detail_tv_price_number)
	TextView tvNormalPrice;
	@Bind(R.id.offer_detail_tv_content)
	StyledTextView tvText;
	@Bind(R.id.offer_detail_iv_image)
	ImageView ivImage;
	@Bind(R.id.offer_detail_v_stripe)
	View vStripe;
	OfferDetailPresenter presenter;
	OfferRepository offerRepository;
	UserRepository userRepository;

	@OnClick(R.id.offer_detail_iv_image)
	public void onClickImage(View v) {
		presenter.onImageClicked(FIRST_IMAGE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		offerRepository = MainModule.getOfferRepository();
		userRepository = MainModule.getUserRepository(getApplicationContext());

		presenter = new OfferDetailPresenter(this, offerRepository, userRepository, new ResolveColorAndroidImpl());
		// Registered before initialize and onExtrasReceived so that every callback they trigger
		// reaches this activity.
		presenter.setView(this);
		presenter.setNavigator(this);
		presenter.initialize();
		presenter.onExtrasReceived(getIntent());
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_offer_detail;
	}

	@Override
	public void showOfferTitle(String title) {
		tvTitle.setText(title);
	}

	@Override
	public void showOfferReducedPrice(String reducedPrice) {
		tvReducePrice.setText(reducedPrice);
	}

	@Override
	public void showOfferNormalPrice(String price) {
		tvNormalPrice.setText(price);
	}


	@Override
	public void tintToolbar(int resolvedColor) {
		// The same resolved color tints the toolbar icons, the toolbar text and the status bar.
		tintToolbarIcon(resolvedColor);
		setToolbarTextColor(resolvedColor);
		setStatusBarColor(resolvedColor);
	}

	@Override
	public void loadOfferImage(String url, int width, int height) {
		int screenWidth = UIUtils.getScreenWidth(this);
		float density = getResources().getDisplayMetrics().density;
		ImageBounds imageBounds = new ImageBounds(width, height, density);
		imageBounds.calculateHeightBasedOnWidth(screenWidth);
		// The image loads from the URL with no placeholder, and a sample drawable replaces it if
		// the load fails.
		Picasso.with(this)
				.load(url)
				.error(R.mipmap.sample_coffee2)
				.into(ivImage);
	}

	@Override
	public void tintTextStripe(int resolvedColor) {
		// Only the separate stripe view takes the color; the text views keep their backgrounds.
		vStripe.setBackgroundColor(resolvedColor);
	}

	@Override
	public void showOfferText(String text) {
		tvText.setText(text);
	}

	@Override
	public void updateTitleFont(String headerFontName) {
		tvTitle.setFont(headerFontName);
	}

	@Override
	public void updateDescriptionFont(String descriptionFontName) {
		tvText.setFont(descriptionFontName);
	}

	@Override
	public void updateDescriptionFontColor(int resolvedColor) {
		tvText.setTextColor(resolvedColor);
	}

	@Override
	public void navigateToZoomableImageScreen(ArrayList<String> images, int index) {
		// Passes the image list and the starting index straight to the pager screen.
		ShowImagesPagerActivity.open(OfferDetailActivity.this, images, index);
	}

}
