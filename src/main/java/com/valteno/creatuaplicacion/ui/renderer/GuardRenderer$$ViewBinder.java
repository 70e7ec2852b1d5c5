/*
 * Connects a GuardRenderer to one inflated row. bind stores the title and subtitle views and
 * routes debounced taps on the row root to onClickRootView; unbind clears both view fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class GuardRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.GuardRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guard_tv_title, "field 'tvTitle'");
    // The fields are plain TextViews, so the cast only needs the layout views to be a TextView or
    // a subclass of it.
    target.tvTitle = finder.castView(view, R.id.guard_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.guard_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.guard_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.guard_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
  }
}
