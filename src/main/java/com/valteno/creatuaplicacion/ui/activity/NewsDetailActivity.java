/*
 * Shows one news item. onCreate builds a NewsDetailPresenter, registers the activity as both its
 * view and its navigator, then hands over the launching intent. From then on the presenter drives
 * the screen by calling the show, tint, font and load methods, which only write to the bound views
 * or the toolbar. It also asks for navigation when the image is tapped. The views are filled by
 * the Butter Knife binder, so they must be bound before any presenter callback touches them.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.NewsDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Activity that will render a detailed view of the requested news
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailPresenter.MVPView, NewsDetailPresenter.Navigator {

	@Bind(R.id.news_detail_rootView)
	View rootView;
	@Bind(R.id.news_detail_tv_title)
	StyledTextView tvTitle;
	@Bind(R.id.news_detail_tv_text)
	StyledTextView tvText;
	@Bind(R.id.news_detail_tv_published_at)
	StyledTextView tvPublishedAt;
	@Bind(R.id.news_detail_iv_image)
	ImageView ivImage;
	NewsDetailPresenter presenter;
	NewsRepository newsRepository;
	UserRepository userRepository;
	ShowError showError;

	@OnClick(R.id.news_detail_iv_image)
	public void onClickImage(View v) {
		// Always reports index 0, and the clicked view itself is not used.
		presenter.onImageClicked(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		newsRepository = MainModule.getNewsRepository();
		userRepository = MainModule.getUserRepository(getApplicationContext());

		// Created before the presenter is started, so error callbacks raised during initialize or
		// onExtrasReceived already have a helper, anchored on the root view.
		showError = new ShowErrorRedSnackbarImpl(rootView);

		presenter = new NewsDetailPresenter(this,
				newsRepository,
				userRepository,
				new ResolveColorAndroidImpl());

		// View and navigator are registered before initialize and onExtrasReceived, so every
		// callback those calls trigger reaches this activity.
		presenter.setView(this);
		presenter.setNavigator(this);
		presenter.initialize();
		presenter.onExtrasReceived(getIntent());
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_news_detail;
	}

	@Override
	public void showNewsTitle(String title) {
		tvTitle.setText(title);
	}

	@Override
	public void showNewsText(String text) {
		tvText.setText(text);
	}

	@Override
	public void showError(String message) {
		showError.showError(message);
	}

	@Override
	public void showPublishedAt(String dateStr) {
		tvPublishedAt.setText(dateStr);
	}

	@Override
	public void loadNewsImage(final String remoteUrl) {
		// A sample drawable is shown while loading. fit() scales the download to ivImage's
		// measured size, and the launcher icon replaces it on failure.
		Picasso.with(this)
				.load(remoteUrl)
				.placeholder(R.mipmap.sample_coffee3)
				.fit()
				.error(R.mipmap.ic_launcher)
				.into(ivImage);
	}

	@Override
	public void tintToolbar(int resolvedColor) {
		// One resolved color is applied to the toolbar icons, the toolbar text and the status bar.
		tintToolbarIcon(resolvedColor);
		setToolbarTextColor(resolvedColor);
		setStatusBarColor(resolvedColor);
	}

	@Override
	public void tintTextStripe(int resolvedColor) {
		tvTitle.setBackgroundColor(resolvedColor);
		// The title and the published-at line share the stripe color as their background.
		tvPublishedAt.setBackgroundColor(resolvedColor);
	}

	@Override
	public void updateTitleFontName(String titleFontName) {
		tvTitle.setFont(titleFontName);
	}

	@Override
	public void updateDescriptionFontName(String descriptionFontName) {
		tvText.setFont(descriptionFontName);
	}

	@Override
	public void updateDescriptionFontColor(int descriptionFontColor) {
		tvText.setTextColor(descriptionFontColor);
	}

	@Override
	public void updatePublishDateFontName(String titleFontName) {
		tvPublishedAt.setFont(titleFontName);
	}

	@Override
	public void loadAppLogo() {
		// Reuses ivImage for the launcher icon. fit with centerCrop fills the view and crops
		// whatever overflows.
		Picasso.with(this)
				.load(R.mipmap.ic_launcher)
				.fit()
				.centerCrop()
				.into(ivImage);
	}

	@Override
	public void navigateToZoomableImageScreen(ArrayList<String> images, int index) {
		ShowImagesPagerActivity.open(NewsDetailActivity.this, images, index);
	}

}
