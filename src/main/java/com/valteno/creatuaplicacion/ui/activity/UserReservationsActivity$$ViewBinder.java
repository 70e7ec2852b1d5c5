/*
 * Binds the reservations activity's list, empty-state text and root view into its fields, after
 * the base binder has bound its own views. Unbind clears them again, so the activity holds no
 * views afterwards. Each lookup is required, so a layout missing one of these ids fails at bind
 * time, with the field's name in the message.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

@SuppressWarnings("unchecked")
public class UserReservationsActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Binds the toolbar through the base binder, then the list, the empty text and the root view,
   * all required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.user_reservations_tv_empty_case, "field 'tvEmptyCase'");
    target.tvEmptyCase = finder.castView(view, R.id.user_reservations_tv_empty_case, "field 'tvEmptyCase'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // rootView is declared as a plain View, so it is stored without a cast.
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.rootView = null;
  }
}
