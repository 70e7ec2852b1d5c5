/*
 * Extends the RecyclerFragment binder and calls super first in bind and unbind, so the inherited
 * views are handled before the optional ivBackground is set or cleared.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class AbsHomeRecyclerFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AbsHomeRecyclerFragment> extends RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findOptionalView(source, R.id.iv_background, null);
    // Null is allowed here because the view was looked up as optional.
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivBackground = null;
  }
}
