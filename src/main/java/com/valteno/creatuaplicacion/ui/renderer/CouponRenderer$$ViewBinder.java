/*
 * Connects a CouponRenderer to one inflated coupon row. bind finds the title, both price views and
 * the image by id, casts each to its field's type and stores it, and wires taps on the row root to
 * onClickBackground. unbind sets the four view fields back to null.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class CouponRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.CouponRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.coupon_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.coupon_tv_price_discounted, "field 'tvDiscountedPrice'");
    target.tvDiscountedPrice = finder.castView(view, R.id.coupon_tv_price_discounted, "field 'tvDiscountedPrice'");
    view = finder.findRequiredView(source, R.id.coupon_tv_price, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.coupon_tv_price, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.coupon_iv_image, "field 'ivImage'");
    // castView throws with this description when the found view is not an ImageView, so a
    // mismatched layout shows up as soon as the row is first bound.
    target.ivImage = finder.castView(view, R.id.coupon_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.coupon_rootView, "method 'onClickBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  /**
   * Only the field references are released here; the click listener set on the root view stays
   * attached.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDiscountedPrice = null;
    target.tvNormalPrice = null;
    target.ivImage = null;
  }
}
