/*
 * Connects an EventRenderer to one inflated event row. bind stores the five text views and the
 * more-info button in the renderer's fields, and sends taps on either the button or the row root
 * to the same onClickRootView handler; unbind clears all six fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class EventRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.EventRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.event_tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.event_tv_day_of_week, "field 'tvDayOfWeek'");
    target.tvDayOfWeek = finder.castView(view, R.id.event_tv_day_of_week, "field 'tvDayOfWeek'");
    view = finder.findRequiredView(source, R.id.event_tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.event_tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.event_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.event_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.event_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.event_tv_subtitle, "field 'tvSubtitle'");
    // The description names both the field and the handler, so a missing button reports both uses
    // in its exception message.
    view = finder.findRequiredView(source, R.id.event_btn_more_info, "field 'btnMoreInfo' and method 'onClickRootView'");
    target.btnMoreInfo = finder.castView(view, R.id.event_btn_more_info, "field 'btnMoreInfo'");
    // The listener is attached while view still holds the button, before view is reassigned to the
    // root below. Swapping these steps would wire the root twice and leave the button without a
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_rootView, "method 'onClickRootView'");
    // Both listeners debounce clicks, so taps arriving in the same frame, even on the two
    // different views, reach onClickRootView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDay = null;
    target.tvDayOfWeek = null;
    target.tvMonth = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.btnMoreInfo = null;
  }
}
