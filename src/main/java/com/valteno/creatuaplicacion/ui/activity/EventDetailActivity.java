/*
 * Shows one event: its title in the toolbar, plus date, time, description text and an image. The
 * activity is the passive view and navigator for EventDetailPresenter. onCreate builds the
 * presenter from MainModule's event and user repositories, creates an error snackbar helper on the
 * root view, registers the activity, initialises the presenter and then passes it the launching
 * intent. The presenter drives the screen through the MVPView callbacks. A tap on the image lets
 * the presenter open the zoomable image pager.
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
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.EventDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EventDetailActivity extends BaseActivity
    implements EventDetailPresenter.MVPView, EventDetailPresenter.Navigator {

  /**
   * The screen shows a single image, so a tap always reports position 0.
   */
  private static final int FIRST_IMAGE = 0;

  @Bind(R.id.event_detail_rootView) View rootView;
  @Bind(R.id.event_detail_tv_date) TextView tvDate;
  @Bind(R.id.event_detail_tv_time) TextView tvTime;
  @Bind(R.id.event_detail_tv_text) TextView tvText;
  @Bind(R.id.event_detail_iv_image) ImageView ivImage;

  ShowError showError;
  UserRepository userRepository;
  EventRepository eventRepository;
  EventDetailPresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.eventRepository = MainModule.getEventRepository();
    this.userRepository = MainModule.getUserRepository(getApplicationContext());
    // The snackbar helper is anchored to rootView, which must already be bound here.
    this.showError = new ShowErrorRedSnackbarImpl(rootView);
    this.presenter = new EventDetailPresenter(this, eventRepository, userRepository);

    // The view and navigator are registered before initialize and the intent hand-off, so
    // callbacks from those calls reach this activity.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    presenter.onExtrasReceived(getIntent());
  }

  @Override public int getLayoutId() {
    return R.layout.activity_event_detail;
  }

  @Override public void showEventText(String text) {
    tvText.setText(text);
  }

  @Override public void showEventTitleOnToolbar(String title) {
    // The event title goes to the toolbar rather than to a view on the page.
    setToolbarTitle(title);
  }

  @Override public void showEventTime(String time) {
    tvTime.setText(time);
  }

  @Override public void showEventDate(String date) {
    tvDate.setText(date);
  }

  /**
   * Sizes the image to the full screen width, with the height scaled by ImageBounds from the
   * source dimensions and screen density. The same sample drawable is shown while loading and if
   * the load fails.
   */
  @Override public void showEventImage(String eventImage, int imageW, int imageH) {
    int screenWidth = UIUtils.getScreenWidth(this);
    float density = getResources().getDisplayMetrics().density;
    ImageBounds imageBounds = new ImageBounds(imageW, imageH, density);
    int screenHeight = imageBounds.calculateHeightBasedOnWidth(screenWidth);

    Picasso.with(this)
        .load(eventImage)
        .placeholder(R.mipmap.sample_coffee3)
        .resize(screenWidth, screenHeight)
        .centerCrop()
        .error(R.mipmap.sample_coffee3)
        .into(ivImage);
  }

  @Override public void tintTextStripe(int color) {
    // The date and time labels act together as the coloured stripe, so both receive the same
    // background.
    tvDate.setBackgroundColor(color);
    tvTime.setBackgroundColor(color);
  }

  @Override public void showError(String responseError) {

  }

  @Override public void navigateToZoomableImageScreen(ArrayList<String> images, int position) {
    // The image URLs and the starting position are forwarded unchanged to the pager screen.
    ShowImagesPagerActivity.open(this, images, position);
  }

  @OnClick(R.id.event_detail_iv_image) public void onClickImage(View v) {
    // Only the image tap is forwarded; the presenter decides which images to show from position 0.
    presenter.onImageClicked(FIRST_IMAGE) ;
  }
}
