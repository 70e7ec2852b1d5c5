/*
 * Binds and clears the optional ivBackground view of an AbsHomeFragment through ButterKnife's
 * Finder; a layout without iv_background leaves the field null.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class AbsHomeFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_background, null);
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  /**
   * Clears the reference so the fragment holds no view after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBackground = null;
  }
}
