/*
 * Gives a GetPointVouchers listener four fixed vouchers together with a points total,
 * synchronously. The user argument is ignored. createVoucher sets id, code and points for each
 * entry.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;

import java.util.ArrayList;
import java.util.List;

public class GetPointVouchersMockImpl implements GetPointVouchers {

    @Override
    public void getPointVouchers(User user, Listener listener) {
        List<PointsVoucher> offers = new ArrayList();
        offers.add(createVoucher(1, 100, "m3LG2vn3x6"));
        offers.add(createVoucher(2, 200, "m3LG2hn3x6"));
        offers.add(createVoucher(3, 150, "m3LG2jnkj6"));
        offers.add(createVoucher(4, 180, "m3LG21n3a6"));
        // The second argument, 630, is a literal equal to 100 + 200 + 150 + 180, the points of the
        // four vouchers. It is not computed, so changing any voucher's points means updating it by
        // hand.
        listener.onSuccess(offers, 630);
    }

    private PointsVoucher createVoucher(long id, int points, String code) {
        PointsVoucher voucher = new PointsVoucher();
        voucher.setId(id);
        voucher.setCode(code);
        voucher.setPoints(points);
        return voucher;
    }
}
