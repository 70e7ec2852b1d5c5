/*
 * Connects a Section2Renderer's title, root and background fields to required views found by id in
 * the source row. Clicks on the root view pass through a debouncing listener to onClickRootView.
 * unbind nulls the three fields so the renderer no longer holds the row's views.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class Section2Renderer$$ViewBinder<T extends Section2Renderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.section_tv_title, "field 'tvTitle'");
    // One lookup serves both the rootView field and the click listener, so the failure text names
    // both.
    view = finder.findRequiredView(source, R.id.section_rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = finder.castView(view, R.id.section_rootView, "field 'rootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.section_v_background, "field 'vBackground'");
    // vBackground is declared as a plain View, so it is assigned without a cast.
    target.vBackground = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rootView = null;
    target.vBackground = null;
  }
}
