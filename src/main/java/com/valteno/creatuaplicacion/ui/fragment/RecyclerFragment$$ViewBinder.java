/*
 * Fills the list fragment's view fields from its layout and clears them on unbind. The root and
 * list lookups are required, so binding fails if the layout lacks either id.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class RecyclerFragment$$ViewBinder<T extends RecyclerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recycler_root, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The empty-state text is looked up as optional, so tvEmptyCase stays null for layouts without
    // it. showEmptyCase and hideEmptyCase check for that null.
    view = finder.findOptionalView(source, R.id.tv_empty_case, null);
    target.tvEmptyCase = finder.castView(view, R.id.tv_empty_case, "field 'tvEmptyCase'");
  }

  @Override public void unbind(T target) {

    target.rootView = null;
    target.recyclerView = null;
    target.tvEmptyCase = null;
  }
}
