/*
 * Binds the event detail screen's views onto an EventDetailActivity: the root view, the date, time
 * and text labels, and the image. Each view is found by id and cast to its field's type, with the
 * description string used in ButterKnife's error if it is missing. A debouncing listener forwards
 * image taps to onClickImage. unbind nulls every bound field after the base binder has cleared its
 * own.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.event_detail_rootView, "field 'rootView'");
    // rootView is a plain View, so it needs no cast.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.event_detail_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.event_detail_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.event_detail_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.event_detail_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.event_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.event_detail_tv_text, "field 'tvText'");
    // One lookup both fills ivImage and wires the click handler.
    view = finder.findRequiredView(source, R.id.event_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.event_detail_iv_image, "field 'ivImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
  }

  /**
   * The base class's fields are released first, then each view reference set in bind is cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvText = null;
    target.ivImage = null;
  }
}
