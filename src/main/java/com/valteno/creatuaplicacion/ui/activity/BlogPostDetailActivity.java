/*
 * Displays one blog post: its title, text, publish date and header image. The presenter reads the
 * post from the intent extras and pushes each part, plus colors and fonts, through the MVPView
 * methods. The activity only renders what the presenter sends. The header image is scaled to the
 * full screen width, with its height derived from the image's own size.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.BlogPostDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

public class BlogPostDetailActivity extends BaseActivity
    implements BlogPostDetailPresenter.MVPView, BlogPostDetailPresenter.Navigator {

  @Bind(R.id.blog_post_detail_tv_title) StyledTextView tvTitle;
  @Bind(R.id.blog_post_detail_tv_published_at) StyledTextView tvPublishedAt;
  @Bind(R.id.blog_post_detail_tv_text) StyledTextView tvText;
  @Bind(R.id.blog_post_detail_iv_image) ImageView ivImage;

  BlogRepository blogRepository;
  UserRepository userRepository;
  BlogPostDetailPresenter presenter;

  /**
   * The view and navigator are set before initialize and onExtrasReceived, so the presenter can
   * call back during those calls.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    blogRepository = MainModule.getBlogRepository();
    userRepository = MainModule.getUserRepository(getApplicationContext());
    presenter =
        new BlogPostDetailPresenter(this, blogRepository, userRepository, new ResolveColorAndroidImpl());
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    presenter.onExtrasReceived(getIntent());
  }

  @Override public int getLayoutId() {
    return R.layout.activity_blog_post_detail;
  }

  @Override public void showTitle(String title) {
    tvTitle.setText(title);
  }

  @Override public void showText(String text) {
    tvText.setText(text);
  }

  @Override public void showCreationDate(String creationDate) {
    tvPublishedAt.setText(creationDate);
  }

  /**
   * INVISIBLE hides the date but keeps its space, so the layout does not shift.
   */
  @Override public void makeCreationDateInvisible() {
    tvPublishedAt.setVisibility(View.INVISIBLE);
  }

  /**
   * One color tints the toolbar icon, the toolbar title text and the status bar; the status bar
   * changes only on Lollipop and later.
   */
  @Override public void tintToolbar(int resolvedColor) {
    tintToolbarIcon(resolvedColor);
    setToolbarTextColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  /**
   * width and height are the image's own size from the presenter. ImageBounds uses them with the
   * screen density to work out a height that matches the screen width.
   */
  @Override public void showBlogPostImage(String url, int width, int height) {
    int screenWidth = UIUtils.getScreenWidth(this);
    float density = getResources().getDisplayMetrics().density;
    int scaledHeight = new ImageBounds(width, height, density).calculateHeightBasedOnWidth(screenWidth);
    // Resizing to exact pixels with centerCrop fills the view and crops any overflow; a failed
    // load shows the sample image instead.
    Picasso.with(this)
        .load(url)
        .resize(screenWidth, scaledHeight)
        .centerCrop()
        .error(R.mipmap.sample_coffee2)
        .into(ivImage);
  }

  /**
   * The title and date share one background color, so they read as a single stripe.
   */
  @Override public void tintTextStripe(int resolvedColor) {
    tvTitle.setBackgroundColor(resolvedColor);
    tvPublishedAt.setBackgroundColor(resolvedColor);
  }

  @Override public void updateTitleFontName(String titleFont) {
    tvTitle.setFont(titleFont);
  }

  @Override public void updateDescriptionFontName(String descriptionFont) {
    tvText.setFont(descriptionFont);
  }

  @Override public void updateDescriptionFontColor(int resolvedColor) {
    tvText.setTextColor(resolvedColor);
  }

  /**
   * The publish date takes whatever font name the presenter passes.
   */
  @Override public void updatePublishDateFontName(String titleFont) {
    tvPublishedAt.setFont(titleFont);
  }
}
