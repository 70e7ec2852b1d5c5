/*
 * Wraps one PointsVoucher as a list entry that, unlike most siblings, has no Design reference; the
 * voucher can be replaced through the setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

public class VoucherListEntity extends ListEntity {

    PointsVoucher voucher;

    public PointsVoucher getVoucher() {
        return voucher;
    }

    public void setVoucher(PointsVoucher voucher) {
        this.voucher = voucher;
    }

    public VoucherListEntity(PointsVoucher voucher) {
        this.voucher = voucher;
    }
}
