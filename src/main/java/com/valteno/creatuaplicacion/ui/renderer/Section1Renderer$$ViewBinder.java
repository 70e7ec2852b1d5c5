/*
 * Connects Section1Renderer's title, root and background fields to an inflated row_section_1
 * layout. The root view is looked up once and serves both as the rootView field and as the click
 * target that calls onClickRootView. The background is stored as a plain View without a cast.
 * unbind nulls the three fields and leaves the click listener on the root.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class Section1Renderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.Section1Renderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.section_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.section_rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = finder.castView(view, R.id.section_rootView, "field 'rootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.section_v_background, "field 'vBackground'");
    target.vBackground = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rootView = null;
    target.vBackground = null;
  }
}
