/*
 * Holds one Coupon as a list entry with an optional weak Design reference, assigned only by the
 * two-argument constructor; the coupon itself can be replaced.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class CouponListEntity extends ListEntity {

    Coupon coupon;
    /**
     * Weak, so holding the entry does not by itself keep the Design reachable; null after the
     * one-argument constructor.
     */
    WeakReference<Design> designWeakRef;

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public CouponListEntity(Coupon coupon) {
        this.coupon = coupon;
    }

    public CouponListEntity(Coupon coupon, WeakReference<Design> designWeakRef) {
        this.coupon = coupon;
        this.designWeakRef = designWeakRef;
    }
}
