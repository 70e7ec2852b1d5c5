/*
 * Connects a CommentRenderer to the views of one inflated comment row. bind looks up each view by
 * id and stores it in the renderer's fields, and routes taps on the row root to onClickBackground;
 * unbind drops the stored view references.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class CommentRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.CommentRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout lacking
    // this view fails at bind time rather than later in render.
    view = finder.findRequiredView(source, R.id.comment_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.comment_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.comment_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.comment_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.comment_v_separator, "field 'vSeparator'");
    target.vSeparator = view;
    view = finder.findRequiredView(source, R.id.comment_rootView, "method 'onClickBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.vSeparator = null;
  }
}
