/*
 * Provides three hard-coded coupons to a GetCoupons listener. getCoupons builds the list through
 * createSomeCoupons, which calls createCoupon per entry, then delivers it synchronously via
 * onSuccess. Each call produces fresh objects.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;

import java.util.ArrayList;
import java.util.List;

public class GetCouponsMockImpl implements GetCoupons {

    @Override
    public void getCoupons(Listener listener) {
        List<Coupon> coupons = createSomeCoupons();
        listener.onSuccess(coupons);
    }

    /**
     * Ids run 1 to 3 in insertion order, which is also the order the listener receives them in.
     */
    private List<Coupon> createSomeCoupons() {
        List<Coupon> productList = new ArrayList<>();
        productList.add(createCoupon(1, "Desayunos", "6x5 en desayunos. Aprovecha esta oportunidad"));
        productList.add(createCoupon(2, "Descuento cumpleaños", "Por cada 2 amigos que vengan, el tercero está incluido"));
        productList.add(createCoupon(3, "Sorteo", "Enseñando este cupón entrarás en el sorteo de dos noches de hotel"));
        return productList;
    }

    /**
     * name becomes the coupon title and description its text; no other fields are set.
     */
    private Coupon createCoupon(int id, String name, String description) {
        Coupon product = new Coupon();
        product.setId(id);
        product.setTitle(name);
        product.setText(description);
        return product;
    }
}
