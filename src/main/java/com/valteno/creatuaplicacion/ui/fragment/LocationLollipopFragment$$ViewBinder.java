/*
 * Binds LocationLollipopFragment's address box, name text and address text to its fields, and
 * sends clicks on the navigate button through a debouncing listener to onClickNavigate. The button
 * itself is not stored in a field, so unbind only nulls the three views that were assigned.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class LocationLollipopFragment$$ViewBinder<T extends LocationLollipopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_lyt_address, "field 'lytAddress'");
    // lytAddress is a plain View field, so no cast is needed.
    target.lytAddress = view;
    view = finder.findRequiredView(source, R.id.location_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.location_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.location_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.location_tv_address, "field 'tvAddress'");
    ((View) finder.findRequiredView(source, R.id.location_btn_navigate, "method 'onClickNavigate'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickNavigate(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.lytAddress = null;
    target.tvName = null;
    target.tvAddress = null;
  }
}
