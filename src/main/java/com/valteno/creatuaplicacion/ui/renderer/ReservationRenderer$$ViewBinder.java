/*
 * Connects ReservationRenderer's title, subtitle and separator fields to an inflated
 * row_reservation layout, and sends clicks on the root view to onClickBackground. The separator is
 * stored as a plain View with no cast, while the two text fields are cast to their declared type.
 * unbind nulls the three fields, and the root view keeps its click listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ReservationRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.ReservationRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reservation_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.reservation_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.reservation_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.reservation_tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.reservation_v_separator, "field 'vSeparator'");
    target.vSeparator = view;
    view = finder.findRequiredView(source, R.id.reservation_rootView, "method 'onClickBackground'");
    // The debouncing listener drops repeated clicks that arrive before the earlier one is handled.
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
    target.tvSubtitle = null;
    target.vSeparator = null;
  }
}
