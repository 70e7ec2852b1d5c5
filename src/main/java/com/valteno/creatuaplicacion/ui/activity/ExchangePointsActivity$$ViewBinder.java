/*
 * Wires ExchangePointsActivity's views into its fields after the base binder has run, and routes
 * clicks on the send button to onClickSend. Every lookup is required, so a layout missing any of
 * the four ids fails at bind time with the quoted field text in its message. unbind clears the
 * same four fields after the base unbind.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ExchangePointsActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.ExchangePointsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited bindings exist before these fields are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.exchange_points_pbtn_send, "field 'pbtnSend' and method 'onClickSend'");
    target.pbtnSend = finder.castView(view, R.id.exchange_points_pbtn_send, "field 'pbtnSend'");
    // A debounced listener drops rapid repeat clicks that arrive before it re-enables, so a quick
    // double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_points_et_exchange_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.exchange_points_et_exchange_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.exchange_points_et_exchange_points, "field 'etPoints'");
    target.etPoints = finder.castView(view, R.id.exchange_points_et_exchange_points, "field 'etPoints'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.pbtnSend = null;
    target.etCode = null;
    target.etPoints = null;
  }
}
