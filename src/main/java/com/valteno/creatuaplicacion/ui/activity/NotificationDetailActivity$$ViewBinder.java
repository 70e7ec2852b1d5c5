/*
 * Binds the notification detail layout's five views onto a NotificationDetailActivity by ID, after
 * the base binder has bound its own, and clears the same fields in unbind. No click handlers are
 * wired here; the open-PDF button gets its listener at runtime in showOpenPdfButton.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
public class NotificationDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup throws if the ID is missing from source, and castView fails if the view is not
    // of the field's type, so layout and field types must match.
    view = finder.findRequiredView(source, R.id.notification_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.notification_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.notification_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.notification_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.notification_detail_pdfViewPager, "field 'pdfViewPager'");
    target.pdfViewPager = finder.castView(view, R.id.notification_detail_pdfViewPager, "field 'pdfViewPager'");
    view = finder.findRequiredView(source, R.id.notification_detail_imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.notification_detail_imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.notification_detail_btn_open_pdf, "field 'btnOpenInExternalEditor'");
    target.btnOpenInExternalEditor = finder.castView(view, R.id.notification_detail_btn_open_pdf, "field 'btnOpenInExternalEditor'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.tvTitle = null;
    target.tvText = null;
    target.pdfViewPager = null;
    target.imageView = null;
    target.btnOpenInExternalEditor = null;
  }
}
