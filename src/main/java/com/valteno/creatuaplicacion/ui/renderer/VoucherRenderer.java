/*
 * inflate supplies the row layout, setUpView binds the three text fields into it, and render,
 * which needs those fields bound, fills them from the VoucherListEntity held as content.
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
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;

/**
 * Row renderer for a points voucher: its code, its points and its date. Rows are display only, so
 * no click is reported.
 */
public class VoucherRenderer extends ListEntityRenderer {

    @Bind(R.id.voucher_tv_code) TextView tvCode;
    @Bind(R.id.voucher_tv_points) TextView tvPoints;
    @Bind(R.id.voucher_tv_date) TextView tvDate;

    public VoucherRenderer(Context context, OnRowClicked listener) {
        // Keeps the application context, not the one passed in, so this field holds no reference
        // to an activity.
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override protected void setUpView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override protected void hookListeners(View view) {
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row comes back unattached and the parent only supplies its
        // layout parameters.
        return inflater.inflate(R.layout.row_voucher, parent, false);
    }

    @Override public void render() {
        // The cast assumes the content is a VoucherListEntity; any other entity throws
        // ClassCastException here.
        PointsVoucher voucher = ((VoucherListEntity) getContent()).getVoucher();
        tvCode.setText(voucher.getCode());
        tvPoints.setText(String.format("%d", voucher.getPoints()));
        tvDate.setText(DateUtil.formatDate(voucher.getDate()));
    }
}
