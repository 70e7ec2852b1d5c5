/*
 * Connects RecyclerDialogFragment.recyclerView to the view with id recyclerView in the given
 * source, failing through findRequiredView if it is missing. unbind sets the field back to null.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class RecyclerDialogFragment$$ViewBinder<T extends RecyclerDialogFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
