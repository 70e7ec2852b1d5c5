/*
 * Checks the list and lookup rules of the offer, coupon and guard repositories. Each repository
 * gets a lambda as its data source, and the lambda answers at once with a fixed list, so every
 * result is in place as soon as the call returns and no waiting is needed. One recorder class,
 * Got, takes whatever comes back, either a success value or an error message, and a single
 * instance can be reused across calls. For offers and coupons, inactive entries are dropped from
 * the list and cannot be found by id. The guard source is asked again while it answers empty, and
 * after that the guards come from memory.
 */
package com.valteno.creatuaplicacion.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.usecase.get.GetCouponById;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;
import com.valteno.creatuaplicacion.usecase.get.GetGuardById;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;
import com.valteno.creatuaplicacion.usecase.get.GetOfferById;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The list rules of the offers, coupons and guards repositories that the list and detail screens rest on. */
public class ListRepositoriesTest {

    /** Takes whatever a repository answers. */
    @SuppressWarnings("rawtypes")
    static class Got implements GetOffers.Listener, GetOfferById.Listener, GetCoupons.Listener,
            GetCouponById.Listener, GetGuards.Listener, GetGuardById.Listener {
        /**
         * Holds the last success value from any overload; an error sets only error, so an earlier
         * result stays in place.
         */
        Object result;
        String error;
        /**
         * The one raw List overload answers the list callback of the offer, coupon and guard
         * listeners alike.
         */
        public void onSuccess(List list) { result = list; }
        public void onSuccess(Offer offer) { result = offer; }
        public void onSuccess(Coupon coupon) { result = coupon; }
        public void onSuccess(Guard guard) { result = guard; }
        /**
         * Only the message is kept, so the asserts compare the exact wording each repository
         * builds.
         */
        public void onError(Exception e) { error = e.getMessage(); }
        public void onNoInternetAvailable() { error = "offline"; }
    }

    /**
     * Only the id and the active flag are set; every other field keeps its default.
     */
    private static Offer offer(long id, boolean active) {
        Offer offer = new Offer();
        offer.setId(id);
        offer.setActive(active);
        return offer;
    }

    private static Coupon coupon(long id, boolean active) {
        Coupon coupon = new Coupon();
        coupon.setId(id);
        coupon.setActive(active);
        return coupon;
    }

    @Test
    public void offersAndCouponsListOnlyTheActiveOnesAndFindOnlyThose() {
        Offer active = offer(1, true);
        // The source answers offer 1 (active) and offer 2 (inactive) synchronously, inside the
        // repository call.
        OfferRepository offers = new OfferRepository(l -> l.onSuccess(Arrays.asList(active, offer(2, false))));
        Got list = new Got();
        offers.getOffers(list);
        // Of the two offers, only offer 1 survives the filter.
        assertEquals(Arrays.asList(active), list.result);
        Got found = new Got();
        offers.getOfferById(1, found);
        // assertSame shows that the lookup hands back the very instance the source gave.
        assertSame(active, found.result);
        Got missing = new Got();
        // Offer 2 is in the source but inactive, so the lookup searches the filtered list and
        // reports it missing.
        offers.getOfferById(2, missing);
        assertEquals("Offer Not found: 2", missing.error);

        Coupon activeCoupon = coupon(4, true);
        // The three further constructor arguments are null; the list and lookup calls used here
        // succeed without them.
        CouponRepository coupons = new CouponRepository(l -> l.onSuccess(Arrays.asList(coupon(3, false), activeCoupon)), null, null, null);
        // The inactive coupon comes first in the source, so the filter is checked by state and not
        // by position; list.result is overwritten.
        coupons.getCoupons(list);
        assertEquals(Arrays.asList(activeCoupon), list.result);
        // Coupon 3 exists but is inactive, so it is not found; note that the wording differs from
        // the offer message.
        coupons.getCouponById(3, missing);
        assertEquals("Coupon not found: 3", missing.error);
    }

    @Test
    public void guardsAreAskedForUntilSomeArriveThenServedFromMemory() {
        Guard first = new Guard();
        first.setId(1);
        Guard second = new Guard();
        second.setId(2);
        List<String> asked = new ArrayList<>();
        // Each call to the source is recorded in asked; the first answer is an empty list and
        // every later one is both guards.
        GuardRepository guards = new GuardRepository(l -> {
            asked.add("api");
            l.onSuccess(asked.size() == 1 ? Collections.<Guard>emptyList() : Arrays.asList(first, second));
        });
        Got got = new Got();
        // The first call gets an empty list, so the second asks the source again; the third is
        // served from memory, which leaves asked at 2.
        guards.getGuards(got);
        guards.getGuards(got);
        guards.getGuards(got);
        assertEquals(2, asked.size());
        assertEquals(Arrays.asList(first, second), got.result);

        // The lookup searches the guards held in memory without asking the source.
        guards.getGuardById(2, got);
        assertSame(second, got.result);
        // No guard has id 7; got.result still holds guard 2, because the error path sets only
        // error.
        guards.getGuardById(7, got);
        assertEquals("Guard 7 not found!", got.error);
    }
}
