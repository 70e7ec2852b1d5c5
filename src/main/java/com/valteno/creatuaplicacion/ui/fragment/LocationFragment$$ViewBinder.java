/*
 * Binds the views of LocationFragment's layout to its fields and wires one click handler, then
 * clears those fields again on unbind. bind looks up each id in the source with findRequiredView,
 * casts the view to the field's type and assigns it. A click on the info layout goes through a
 * debouncing listener, which drops rapid repeat taps, to onClickInfo. unbind nulls the same five
 * fields so no view is held after the layout goes away; the fields are only usable between bind
 * and unbind.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.google.android.gms.maps.MapView;

public class LocationFragment$$ViewBinder<T extends LocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that uses this description string to name the field
    // when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.location_mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.location_mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.location_lyt_info, "field 'lytInfo' and method 'onClickInfo'");
    target.lytInfo = finder.castView(view, R.id.location_lyt_info, "field 'lytInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickInfo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.location_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.location_tv_timetable, "field 'tvTimetable'");
    target.tvTimetable = finder.castView(view, R.id.location_tv_timetable, "field 'tvTimetable'");
    // rootView needs no cast because its field is a plain View; the fragment checks its concrete
    // type later when resizing.
    view = finder.findRequiredView(source, R.id.location_rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    target.mapView = null;
    target.lytInfo = null;
    target.tvAddress = null;
    target.tvTimetable = null;
    target.rootView = null;
  }
}
