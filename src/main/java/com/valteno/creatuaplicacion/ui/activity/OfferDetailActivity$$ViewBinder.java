/*
 * Binds the offer detail layout's six views onto an OfferDetailActivity after the base binder
 * runs, wires the image's clicks to onClickImage, and nulls the same fields in unbind.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
public class OfferDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when an ID is absent from source, and castView throws when the view
    // does not match the field's type. Each description string names the field in that error.
    view = finder.findRequiredView(source, R.id.offer_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.offer_detail_tv_title, "field 'tvTitle'");
    // The offer_number ID fills tvReducePrice, and the price_number ID fills tvNormalPrice.
    view = finder.findRequiredView(source, R.id.offer_detail_tv_offer_number, "field 'tvReducePrice'");
    target.tvReducePrice = finder.castView(view, R.id.offer_detail_tv_offer_number, "field 'tvReducePrice'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_price_number, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.offer_detail_tv_price_number, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.offer_detail_tv_content, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.offer_detail_tv_content, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.offer_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.offer_detail_iv_image, "field 'ivImage'");
    // Debounced so that a fast second tap does not call onClickImage twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickImage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.offer_detail_v_stripe, "field 'vStripe'");
    // The stripe is stored as a plain View, so no cast is needed.
    target.vStripe = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's view references once it is unbound.
    target.tvTitle = null;
    target.tvReducePrice = null;
    target.tvNormalPrice = null;
    target.tvText = null;
    target.ivImage = null;
    target.vStripe = null;
  }
}
