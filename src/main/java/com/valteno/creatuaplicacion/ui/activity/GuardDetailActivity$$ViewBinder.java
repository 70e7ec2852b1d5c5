/*
 * Binds GuardDetailActivity's root view and five text views from the layout, and sends clicks on
 * the phone text view to onClickTelephone. Each id is required, so a missing view, or one of the
 * wrong type, fails during bind with the quoted field name. unbind nulls all six fields after the
 * base binder's own unbind.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class GuardDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.GuardDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited bindings exist before this class's fields are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.guard_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.guard_detail_tv_observations, "field 'tvObservations'");
    target.tvObservations = finder.castView(view, R.id.guard_detail_tv_observations, "field 'tvObservations'");
    // The phone view is both a bound field and a click target, so the listener is attached to the
    // same View that was cast into tvTelephone.
    view = finder.findRequiredView(source, R.id.guard_detail_tv_phone, "field 'tvTelephone' and method 'onClickTelephone'");
    target.tvTelephone = finder.castView(view, R.id.guard_detail_tv_phone, "field 'tvTelephone'");
    // Debounced, so repeated quick taps on the number are not each passed on to onClickTelephone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTelephone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guard_detail_tv_day_of_week, "field 'tvDayOfWeek'");
    target.tvDayOfWeek = finder.castView(view, R.id.guard_detail_tv_day_of_week, "field 'tvDayOfWeek'");
    view = finder.findRequiredView(source, R.id.guard_detail_tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.guard_detail_tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.guard_detail_tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.guard_detail_tv_month, "field 'tvMonth'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.tvObservations = null;
    target.tvTelephone = null;
    target.tvDayOfWeek = null;
    target.tvDay = null;
    target.tvMonth = null;
  }
}
