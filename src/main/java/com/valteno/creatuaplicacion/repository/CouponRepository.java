/*
 * Loads coupons through the API source, keeps the active ones in a list shared across instances,
 * and answers id lookups from it. Adding and exchanging points are forwarded to their own sources,
 * with each callback relayed unchanged to the caller. A successful getCoupons has to come first
 * for getCouponById to find anything, since the shared list starts empty.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.usecase.get.GetCouponById;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.util.ArrayList;
import java.util.List;

public class CouponRepository implements GetCoupons, GetCouponById, AddPoints {

    GetCoupons getCouponsApiDataSource;
    GetCoupons getCouponsMockDataSource;
    AddPoints addPointsDataSource;
    ExchangePoints exchangePointsDataSource;
    /**
     * Static and replaced wholesale on each successful load, so every instance sees the latest
     * filtered list.
     */
    static List<Coupon> coupons = new ArrayList<>();

    public CouponRepository(GetCoupons getCouponsApiDataSource, GetCoupons getCouponsMockDataSource,
                            AddPoints addPointsDataSource, ExchangePoints exchangePointsDataSource) {
        this.getCouponsApiDataSource = getCouponsApiDataSource;
        this.getCouponsMockDataSource = getCouponsMockDataSource;
        this.addPointsDataSource = addPointsDataSource;
        this.exchangePointsDataSource = exchangePointsDataSource;
    }

    @Override
    public void getCoupons(final GetCoupons.Listener listener) {

        // Errors and lost connection leave the shared list as it was.
        getCouponsApiDataSource.getCoupons(new GetCoupons.Listener() {
            @Override
            public void onSuccess(List<Coupon> obj) {
                // Filters into a fresh list and then swaps the static reference, so a list handed
                // out earlier keeps its old contents; for example, five coupons with two inactive
                // store three.
                List<Coupon> cupons = new ArrayList<>();
                for (Coupon c : obj) {
                    if(c.isActive()){
                        cupons.add(c);
                    }
                }
                coupons = cupons;
                listener.onSuccess(CouponRepository.coupons);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getCouponById(long id, GetCouponById.Listener listener) {

        boolean couponFound = false;

        // Stops at the first coupon whose id matches, so only one onSuccess is sent; with no match
        // a single onError carries the id.
        for (int i=0;i<coupons.size() && !couponFound;i++) {

            Coupon coupon = coupons.get(i);
            if (coupon.getId() == id) {
                listener.onSuccess(coupon);
                couponFound = true;
            }
        }

        if (!couponFound)
            listener.onError(new Exception("Coupon not found: "+id));
    }

    /**
     * Relays the voucher, error or no-connection signal from the points source without changing or
     * storing anything.
     */
    @Override
    public void addPoints(AddPointsRequest addPointsRequest, final AddPoints.Listener listener) {
        addPointsDataSource.addPoints(addPointsRequest, new AddPoints.Listener() {
            @Override
            public void onSuccess(PointsVoucher pointsVoucher) {
                listener.onSuccess(pointsVoucher);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    public void exchangePoints(ExchangePointsRequest exchangePointsRequest, final ExchangePoints.Listener listener) {
        exchangePointsDataSource.exchangePoints(exchangePointsRequest, new ExchangePoints.Listener() {
            @Override
            public void onSuccess(List<PointsVoucher> pointsVouchers, int totalCoupons) {
                listener.onSuccess(pointsVouchers, totalCoupons);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }
}
