/*
 * Reuses the voucher list parsing of GetPointVouchersApiResponse and reduces it to one voucher,
 * the last in the parsed list.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;

import java.util.List;

public class AddPointsApiResponse extends GetPointVouchersApiResponse {

    public AddPointsApiResponse() {}

    public PointsVoucher parseVoucher() {
        List<PointsVoucher> vouchers = parsePointsVouchers();
        // With no vouchers this returns a blank PointsVoucher instead of calling get(-1).
        if (vouchers.isEmpty()) { return new PointsVoucher(); }
        return vouchers.get(vouchers.size() - 1);
    }
}
