/*
 * Voucher reply holding an accumulated point total and a list of voucher entries.
 * parsePointsVouchers maps each entry to a PointsVoucher in order, and parsePointCount returns the
 * total as received.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.PointsVoucherApiEntry;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

import java.util.ArrayList;
import java.util.List;

public class GetPointVouchersApiResponse extends GenericApiResponse {

    /**
     * Defaults to 0, so a reply without a point total reports zero points.
     */
    int puntosacumulados = 0;
    List<PointsVoucherApiEntry> acodigopuntouserapp;

    public GetPointVouchersApiResponse() { }

    public List<PointsVoucher> parsePointsVouchers() {
        List<PointsVoucher> vouchers = new ArrayList<>();
        // A null voucher list yields an empty list. Subclasses rely on this: AddPointsApiResponse
        // checks the result for emptiness, not null.
        if (acodigopuntouserapp != null) {
            for (PointsVoucherApiEntry e : acodigopuntouserapp) {
                vouchers.add(e.parsePointsVoucher());
            }
        }
        return vouchers;
    }

    public int parsePointCount() {
        return this.puntosacumulados;
    }
}
