/*
 * Attaches a NotificationRenderer to its row. bind looks up the title and subtitle views by id,
 * casts them and stores them on the target, then routes clicks on the root view to onClickRootView
 * through a debouncing listener. unbind nulls only the two view fields.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class NotificationRenderer$$ViewBinder<T extends NotificationRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.notification_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.notification_tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.notification_tv_subtitle, "field 'tvSubtitle'");
    // The root view is looked up only to attach the click handler, so no field keeps it.
    view = finder.findRequiredView(source, R.id.notification_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
  }
}
