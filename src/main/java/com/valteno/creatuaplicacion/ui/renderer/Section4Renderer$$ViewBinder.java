/*
 * Connects a Section4Renderer's title, root and background fields to required views found by id in
 * the source row. A debouncing listener on the root view forwards clicks to onClickRootView.
 * unbind nulls all three fields again.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class Section4Renderer$$ViewBinder<T extends Section4Renderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.section_tv_title, "field 'tvTitle'");
    // The root view fills the rootView field and also receives the click listener, so the failure
    // text names both.
    view = finder.findRequiredView(source, R.id.section_rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = finder.castView(view, R.id.section_rootView, "field 'rootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.section_v_background, "field 'vBackground'");
    // The background is kept as a plain View, so no cast is needed.
    target.vBackground = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rootView = null;
    target.vBackground = null;
  }
}
