/*
 * Binds BlogPostDetailActivity's title, date, text and image views after the parent binder has
 * bound the toolbar. Each view is required and cast to its field's type. unbind clears these four
 * fields after the parent clears its own.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class BlogPostDetailActivity$$ViewBinder<T extends BlogPostDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The toolbar fields are bound first, by BaseActivity's binder.
    super.bind(finder, target, source);

    View view;
    // This tvTitle is the subclass's own field, separate from BaseActivity's toolbar title, which
    // the parent binder sets through a cast.
    view = (View) finder.findRequiredView(source, R.id.blog_post_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = (StyledTextView) finder.castView(view, R.id.blog_post_detail_tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.blog_post_detail_tv_published_at, "field 'tvPublishedAt'");
    target.tvPublishedAt = (StyledTextView) finder.castView(view, R.id.blog_post_detail_tv_published_at, "field 'tvPublishedAt'");
    view = (View) finder.findRequiredView(source, R.id.blog_post_detail_tv_text, "field 'tvText'");
    target.tvText = (StyledTextView) finder.castView(view, R.id.blog_post_detail_tv_text, "field 'tvText'");
    // The image view is bound like the text views, and Picasso later loads the post image into it.
    view = (View) finder.findRequiredView(source, R.id.blog_post_detail_iv_image, "field 'ivImage'");
    target.ivImage = (ImageView) finder.castView(view, R.id.blog_post_detail_iv_image, "field 'ivImage'");
  }

  /**
   * Parent fields are cleared first, then this activity's own views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.tvPublishedAt = null;
    target.tvText = null;
    target.ivImage = null;
  }
}
