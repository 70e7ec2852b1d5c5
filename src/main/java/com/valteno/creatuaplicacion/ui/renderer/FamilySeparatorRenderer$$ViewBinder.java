/*
 * Looks up the family-name view under the source and casts it to the renderer's StyledTextView
 * field, which render reads once setUpView has bound it; unbind empties that field.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the family name of row_family_separator; it is required.
 */
public class FamilySeparatorRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.FamilySeparatorRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.family_separator_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.family_separator_tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    // Drops the view so the renderer no longer holds it after teardown.
    target.tvName = null;
  }
}
