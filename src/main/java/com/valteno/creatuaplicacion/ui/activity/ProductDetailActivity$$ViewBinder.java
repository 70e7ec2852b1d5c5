/*
 * Binds ProductDetailActivity's eight view fields and its two click handlers to the inflated
 * layout, after the base binder has bound BaseActivity's views. Each view is fetched as required
 * by id. Typed fields are cast, while rootView and vStripe are stored as plain Views. The
 * add-to-cart button and the product image get debounced listeners that forward taps to
 * onClickAddToCart and onClickImage. unbind clears all eight fields after the base class clears
 * its own.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.product_detail_tv_title, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.product_detail_tv_title, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.product_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.product_detail_tv_price, "field 'tvPrice'");
    // The message names both the field and the method, since this one view supplies both.
    view = finder.findRequiredView(source, R.id.product_detail_ibtn_add_to_cart, "field 'btnAddToCart' and method 'onClickAddToCart'");
    target.btnAddToCart = finder.castView(view, R.id.product_detail_ibtn_add_to_cart, "field 'btnAddToCart'");
    // The debounced listener drops rapid repeat taps, so a double tap opens one add-to-cart dialog
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddToCart(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.product_detail_iv_image, "field 'ivImage'");
    // Tapping the image opens the image pager through the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.product_detail_v_stripe, "field 'vStripe'");
    // The stripe is only tinted through its background, so it needs no specific view type.
    target.vStripe = view;
    view = finder.findRequiredView(source, R.id.product_detail_tv_expiration, "field 'tvExpiration'");
    target.tvExpiration = finder.castView(view, R.id.product_detail_tv_expiration, "field 'tvExpiration'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears the references so the views can be released while the activity object still exists.
    target.tvProductName = null;
    target.tvText = null;
    target.tvPrice = null;
    target.btnAddToCart = null;
    target.ivImage = null;
    target.rootView = null;
    target.vStripe = null;
    target.tvExpiration = null;
  }
}
