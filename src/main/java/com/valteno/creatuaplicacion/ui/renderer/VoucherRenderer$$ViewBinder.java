/*
 * Fills the voucher renderer's three text fields from the inflated row and nulls them on unbind; a
 * missing id fails here, at bind time, rather than later in render.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the three text views of row_voucher; all are required.
 */
public class VoucherRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.VoucherRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id, then casts it to the field's TextView type; the quoted field
    // name goes into the failure message.
    view = finder.findRequiredView(source, R.id.voucher_tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.voucher_tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.voucher_tv_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.voucher_tv_points, "field 'tvPoints'");
    view = finder.findRequiredView(source, R.id.voucher_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.voucher_tv_date, "field 'tvDate'");
  }

  @Override public void unbind(T target) {
    target.tvCode = null;
    target.tvPoints = null;
    target.tvDate = null;
  }
}
