/*
 * Converts each entry of the cupones list into a Coupon, in the order received, and returns them
 * as a new list.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CouponApiEntry;
import com.valteno.creatuaplicacion.global.model.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CouponsApiResponse extends GenericApiResponse {

    List<CouponApiEntry> cupones;

    public CouponsApiResponse() {}

    public List<Coupon> parseCoupons() {
        List<Coupon> coupons = new ArrayList<>();
        // An absent list gives an empty list rather than null.
        if (cupones != null) {
            for (CouponApiEntry e : cupones) {
                coupons.add(e.parseCoupon());
            }
        }
        return coupons;
    }
}
