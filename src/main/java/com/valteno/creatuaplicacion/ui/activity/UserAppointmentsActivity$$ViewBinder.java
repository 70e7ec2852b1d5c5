/*
 * Puts the appointments screen's list, empty-state label and root view into
 * UserAppointmentsActivity after the base binder has run, and unbind nulls those same three
 * fields. Each lookup fails with the quoted field name if the layout lacks that id.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class UserAppointmentsActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // R.id.recyclerView and R.id.rootView are shared ids rather than screen-prefixed ones, so the
    // layout must use exactly those names.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.user_appointments_tv_empty_case, "field 'tvEmptyCase'");
    target.tvEmptyCase = finder.castView(view, R.id.user_appointments_tv_empty_case, "field 'tvEmptyCase'");
    // rootView is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.rootView = null;
  }
}
