/*
 * Connects ProductRenderer's name, price and image fields to an inflated row_product layout and
 * routes clicks on its root view to onClickRootView. bind resolves each id in source and casts it
 * to the field's type. unbind sets the three fields back to null and leaves the click listener in
 * place.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ProductRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.ProductRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the id is missing from source, with the field description in the message.
    view = finder.findRequiredView(source, R.id.product_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.product_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.product_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.product_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.product_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.product_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.product_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.ivImage = null;
  }
}
