/*
 * Shows one event as a list row: render fills a title, a description and a day, weekday and month
 * block from the event's date. It also styles the text and the more-info button from the optional
 * Design. The button and the row root share one click handler, so either one reports the same row
 * to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class EventRenderer extends ListEntityRenderer {

    @Bind(R.id.event_tv_day) StyledTextView tvDay;
    @Bind(R.id.event_tv_day_of_week) StyledTextView tvDayOfWeek;
    @Bind(R.id.event_tv_month) StyledTextView tvMonth;
    @Bind(R.id.event_tv_title) StyledTextView tvTitle;
    @Bind(R.id.event_tv_subtitle) StyledTextView tvSubtitle;
    @Bind(R.id.event_btn_more_info) Button btnMoreInfo;

    /**
     * Because one handler serves two ids, the more-info button sends no separate signal; both taps
     * arrive as onRowBackgroundClicked with the current entity.
     */
    @OnClick({ R.id.event_rootView, R.id.event_btn_more_info })
    public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public EventRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override protected void setUpView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override protected void hookListeners(View view) {
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_event, parent, false);
    }

    /**
     * Title and subtitle get both text and design styling, the three date views get only text, and
     * the button gets only styling. With a null design every styling step is skipped.
     */
    @Override public void render() {
        Event obj = ((EventListEntity) getContent()).getEvent();
        WeakReference<Design> designWeakRef = ((EventListEntity) getContent()).getDesignWeakRef();
        renderTitle(obj, designWeakRef != null ? designWeakRef.get() : null);
        renderSubtitle(obj, designWeakRef != null ? designWeakRef.get() : null);
        renderDay(obj);
        renderDayOfWeek(obj);
        renderMonth(obj);
        renderMoreInfoButton(obj, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderMoreInfoButton(Event obj, Design design) {
        // Button is a TextView subclass, so the color step applies. The font step takes effect
        // only if the runtime view is a StyledTextView.
        updateTitleColorWithDesign(btnMoreInfo, design);
        updateTitleFontWithDesign(btnMoreInfo, design);
    }

    private void renderMonth(Event obj) {
        // Day, weekday and month all come from the same event date through DateUtil, so the three
        // views always describe one date.
        tvMonth.setText(DateUtil.getSpanishMonth(obj.getDate()));
    }

    private void renderDay(Event obj) {
        tvDay.setText(DateUtil.getDayOfMonth(obj.getDate()));
    }

    private void renderDayOfWeek(Event obj) {
        tvDayOfWeek.setText(DateUtil.getSpanishDayOfWeek(obj.getDate()));
    }

    private void renderSubtitle(Event obj, Design design) {
        tvSubtitle.setText(obj.getDescription());
        updateTextColorWithDesign(tvSubtitle, design);
        updateTextFontWithDesign(tvSubtitle, design);
    }

    private void renderTitle(Event obj, Design design) {
        tvTitle.setText(obj.getTitle());
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);
    }

}
