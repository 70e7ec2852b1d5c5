/*
 * Binds a CartProductRenderer to its cart row. The name and price views are looked up by id and
 * cast into the renderer's fields. Two debounced click listeners send taps on the row root to
 * onClickRootView and taps on the delete button to onClickDelete. unbind clears only the two
 * fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CartProductRenderer$$ViewBinder<T extends CartProductRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_product_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.cart_product_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.cart_product_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.cart_product_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.cart_product_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    // The delete button has no field of its own; it is looked up only so its listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.cart_product_btn_delete, "method 'onClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
  }
}
