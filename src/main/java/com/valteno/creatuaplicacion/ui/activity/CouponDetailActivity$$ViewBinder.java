/*
 * Binds the coupon detail screen's views onto the fields of a CouponDetailActivity and clears them
 * again on unbind. Each view is looked up by id in the source, cast to the field's declared type
 * and assigned. The description string passed with each lookup names the field, and ButterKnife
 * uses it in the error it raises when a required view is missing. The image view also gets a click
 * listener that forwards taps to the activity's onClickImage.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields BaseActivity declares are bound before this
    // screen's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.coupon_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_number, "field 'tvReducePrice'");
    target.tvReducePrice = finder.castView(view, R.id.coupon_detail_tv_number, "field 'tvReducePrice'");
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_price_number, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.coupon_detail_tv_price_number, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.coupon_detail_tv_content, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.coupon_detail_tv_content, "field 'tvText'");
    // A single lookup serves both the ivImage field and the click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.coupon_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.coupon_detail_iv_image, "field 'ivImage'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClickImage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_detail_v_stripe, "field 'vStripe'");
    // vStripe is declared as a plain View, so it is assigned without a cast.
    target.vStripe = view;
  }

  @Override public void unbind(T target) {
    // The base fields are released first. Every field set in bind is then nulled, so the activity
    // stops holding views after unbinding.
    super.unbind(target);

    target.tvTitle = null;
    target.tvReducePrice = null;
    target.tvNormalPrice = null;
    target.tvText = null;
    target.ivImage = null;
    target.vStripe = null;
  }
}
