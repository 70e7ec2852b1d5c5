/*
 * Binds the shopping cart screen's views and click handlers onto a ShoppingCartActivity after the
 * base binder has bound the shared ones, then clears the same three fields on unbind. Both click
 * handlers are debounced and forward to the activity's onClickSend and onClickClear.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import es.voghdev.progressbuttonview.ProgressButtonView;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Lookups throw if the id is missing from the layout, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.shopping_cart_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.shopping_cart_btn_send, "field 'btnCheckout' and method 'onClickSend'");
    target.btnCheckout = finder.castView(view, R.id.shopping_cart_btn_send, "field 'btnCheckout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSend(p0);
      }
    });
    // The clear button gets only a listener, so unbind has no field to null for it.
    view = finder.findRequiredView(source, R.id.shopping_cart_btn_clear, "method 'onClickClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickClear(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.recyclerView = null;
    target.btnCheckout = null;
  }
}
