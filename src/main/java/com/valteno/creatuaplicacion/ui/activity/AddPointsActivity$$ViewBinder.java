/*
 * Binds AddPointsActivity's root view, barcode scanner view, progress send button and code field
 * from its layout, and hooks the send button's clicks to onClickSend. The parent binder handles
 * BaseActivity's fields first, and unbind clears all four fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import es.voghdev.progressbuttonview.ProgressButtonView;

/**
 * A view binder that binds annotated views through ButterKnife
 */
public class AddPointsActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.AddPointsActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // No cast is needed here because the rootView field is a plain View.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.code_read_barcode_scanner, "field 'barcodeView'");
    target.barcodeView = finder.castView(view, R.id.code_read_barcode_scanner, "field 'barcodeView'");
    view = finder.findRequiredView(source, R.id.add_points_pbtn_send, "field 'pbtnSend' and method 'onClickSend'");
    target.pbtnSend = finder.castView(view, R.id.add_points_pbtn_send, "field 'pbtnSend'");
    // Clicks are debounced, so a fast double tap triggers a single onClickSend and the same code
    // is not submitted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_points_et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.add_points_et_code, "field 'etCode'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these references lets the scanner and button views be released after the activity
    // ends.
    target.rootView = null;
    target.barcodeView = null;
    target.pbtnSend = null;
    target.etCode = null;
  }
}
