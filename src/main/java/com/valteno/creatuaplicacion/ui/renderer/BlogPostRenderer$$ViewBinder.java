/*
 * Connects a BlogPostRenderer to its row views. bind resolves the title, text, read-more and image
 * views by id from source and casts them into the renderer's fields. It also routes debounced
 * clicks on the row root to onClickRootView. unbind clears those four fields, and the click
 * listener stays on the root view.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class BlogPostRenderer$$ViewBinder<T extends BlogPostRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blog_post_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.blog_post_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.blog_post_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.blog_post_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.blog_post_tv_read_more, "field 'tvReadMore'");
    target.tvReadMore = finder.castView(view, R.id.blog_post_tv_read_more, "field 'tvReadMore'");
    view = finder.findRequiredView(source, R.id.blog_post_iv_image, "field 'ivImage'");
    // castView checks the found view against the field type, so blog_post_iv_image must be an
    // ImageView in the layout or binding fails with the quoted description.
    target.ivImage = finder.castView(view, R.id.blog_post_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.blog_post_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvText = null;
    target.tvReadMore = null;
    target.ivImage = null;
  }
}
