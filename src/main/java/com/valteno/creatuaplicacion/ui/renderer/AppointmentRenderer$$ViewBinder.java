/*
 * Wires an AppointmentRenderer to the views of one inflated row. bind looks up each required view
 * by id in source, casts it into the matching renderer field, and attaches a click listener on the
 * row root that forwards to onClickBackground. unbind nulls the same six fields so the renderer no
 * longer holds row views; it does not remove the root click listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class AppointmentRenderer$$ViewBinder<T extends AppointmentRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if source lacks this id, so every
    // id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.appointment_tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.appointment_tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.appointment_tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.appointment_tv_telephone, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.appointment_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.appointment_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.appointment_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.appointment_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.appointment_tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.appointment_tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.appointment_v_separator, "field 'vSeparator'");
    // The separator is kept as a plain View, so it needs no cast.
    target.vSeparator = view;
    view = finder.findRequiredView(source, R.id.appointment_rootView, "method 'onClickBackground'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so one burst of taps
    // calls onClickBackground once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackground(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvEmail = null;
    target.tvTelephone = null;
    target.tvText = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.vSeparator = null;
  }
}
