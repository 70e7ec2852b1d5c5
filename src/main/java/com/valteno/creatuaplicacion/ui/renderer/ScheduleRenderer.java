/*
 * Renders one opening-hours row from the Schedule inside a ScheduleListEntity: the day name, a
 * morning and an evening time range, and a closed label. The closed flag decides visibility,
 * showing the label and hiding both ranges, or the reverse. No Design is read and no click handler
 * is declared, so the listener passed to setListener is not used in this class.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;

public class ScheduleRenderer extends ListEntityRenderer {

    @Bind(R.id.schedule_tv_day)
    TextView daySchedule;

    @Bind(R.id.schedule_tv_time_morning)
    TextView morningTime;

    @Bind(R.id.schedule_tv_time_evening)
    TextView eveningTime;

    @Bind(R.id.schedule_tv_closed)
    TextView tvClosed;

    public ScheduleRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {

    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.row_schedule, container, false);
    }

    @Override
    public void render() {
        Schedule schedule = ((ScheduleListEntity) getContent()).getSchedule();

        renderDay(schedule);
        renderClosedLabel(schedule);
        renderMorningTime(schedule);
        renderEveningTime(schedule);
    }

    private void renderClosedLabel(Schedule schedule) {
        // INVISIBLE rather than GONE keeps the hidden views' space, so the row's layout does not
        // shift between open and closed days.
        tvClosed.setVisibility(schedule.isClosed() ? View.VISIBLE : View.INVISIBLE);
    }

    private void renderEveningTime(Schedule schedule) {
        // The text is set even on closed days, only hidden. An opening2 of "17:00" and closing2 of
        // "20:00" give "17:00 - 20:00", and a null value appears as the word null.
        String eveningTimeString = schedule.getOpening2() + " - " + schedule.getClosing2();
        eveningTime.setText(eveningTimeString);
        eveningTime.setVisibility(schedule.isClosed() ? View.INVISIBLE : View.VISIBLE);
    }

    private void renderMorningTime(Schedule schedule) {
        String morningTimeString = schedule.getOpening() + " - " + schedule.getClosing();
        morningTime.setText(morningTimeString);
        morningTime.setVisibility(schedule.isClosed() ? View.INVISIBLE : View.VISIBLE);
    }

    private void renderDay(Schedule schedule) {

        // A null or empty day falls back to a fixed placeholder text.
        if (schedule.getDaySchedule() == null || schedule.getDaySchedule().isEmpty()) {
            daySchedule.setText("Day not defined");
        }else
            daySchedule.setText(schedule.getDaySchedule());
    }

}
