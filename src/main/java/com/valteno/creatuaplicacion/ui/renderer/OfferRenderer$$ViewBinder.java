/*
 * Connects OfferRenderer's view fields and its row click handler to an inflated row_offer layout,
 * and detaches the fields again. bind looks up each view id in source, casts it to the field's
 * type and stores it on the target. It then attaches a click listener to the root view that
 * forwards to onClickBackground. unbind clears the four view fields so the target no longer refers
 * to the row's views.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class OfferRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.OfferRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the given description when source has no
    // view with this id, so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.offer_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.offer_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.offer_tv_price_discounted, "field 'tvDiscountedPrice'");
    target.tvDiscountedPrice = finder.castView(view, R.id.offer_tv_price_discounted, "field 'tvDiscountedPrice'");
    view = finder.findRequiredView(source, R.id.offer_tv_price, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.offer_tv_price, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.offer_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.offer_iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.offer_rootView, "method 'onClickBackground'");
    // DebouncingOnClickListener filters out repeat clicks that arrive before the previous one is
    // processed; unbind does not remove this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDiscountedPrice = null;
    target.tvNormalPrice = null;
    target.ivImage = null;
  }
}
