/*
 * Connects ScheduleRenderer's four text fields (day, evening time, morning time and closed label)
 * to an inflated row_schedule layout. No click listener is attached here. unbind returns each of
 * the four fields to null.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class ScheduleRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.ScheduleRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view cannot
    // be cast to the field's type.
    view = finder.findRequiredView(source, R.id.schedule_tv_day, "field 'daySchedule'");
    target.daySchedule = finder.castView(view, R.id.schedule_tv_day, "field 'daySchedule'");
    view = finder.findRequiredView(source, R.id.schedule_tv_time_evening, "field 'eveningTime'");
    target.eveningTime = finder.castView(view, R.id.schedule_tv_time_evening, "field 'eveningTime'");
    view = finder.findRequiredView(source, R.id.schedule_tv_time_morning, "field 'morningTime'");
    target.morningTime = finder.castView(view, R.id.schedule_tv_time_morning, "field 'morningTime'");
    view = finder.findRequiredView(source, R.id.schedule_tv_closed, "field 'tvClosed'");
    target.tvClosed = finder.castView(view, R.id.schedule_tv_closed, "field 'tvClosed'");
  }

  @Override public void unbind(T target) {
    target.daySchedule = null;
    target.eveningTime = null;
    target.morningTime = null;
    target.tvClosed = null;
  }
}
