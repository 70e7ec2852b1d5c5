/*
 * Connects a NewsRenderer to its inflated row. bind finds each required view by id, casts it to
 * the field's type and stores it on the target, then wires the row root's click to onClickRootView
 * through a debouncing listener. unbind clears the four view fields but leaves the click listener
 * on the root view.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class NewsRenderer$$ViewBinder<T extends NewsRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.news_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.news_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.news_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.news_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.news_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.news_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.news_tv_read_more, "field 'tvReadMore'");
    target.tvReadMore = finder.castView(view, R.id.news_tv_read_more, "field 'tvReadMore'");
    view = finder.findRequiredView(source, R.id.news_rootView, "method 'onClickRootView'");
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first is handled, so
    // a double tap yields one onClickRootView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvText = null;
    target.ivImage = null;
    target.tvReadMore = null;
  }
}
