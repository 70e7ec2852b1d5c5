/*
 * Lists coupons in a recycler, opens a coupon's detail screen on a tap, and leaves list loading
 * and selection to a CouponsPresenter. The parent asks for data through getData, and the presenter
 * returns coupons through one of two show methods. Each coupon is wrapped in a list entity, so a
 * row click can be mapped back to its coupon.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.CouponDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.CouponsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CouponsFragment extends RecyclerFragment implements CouponsPresenter.MVPView,
        CouponsPresenter.Navigator {

    CouponRepository couponRepository;
    UserRepository userRepository;
    CouponsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        couponRepository = MainModule.getCouponRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        // View and navigator are set before initialize, so the presenter can use this fragment as
        // soon as it starts.
        presenter = new CouponsPresenter(getContext(), couponRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }


    @Override
    protected void getData() {
        presenter.onDataRequested();
    }

    /**
     * The cast is valid because both show methods fill the list only with CouponListEntity
     * objects.
     */
    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        Coupon coupon = ((CouponListEntity) entity).getCoupon();
        presenter.onCouponClicked(coupon);
    }

    /**
     * Rows have no widget actions here; only a tap on the row background does anything.
     */
    @Override
    public void onWidget1Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget2Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget3Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget4Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget5Clicked(ListEntity entity) {
    }

    @Override
    public void showCouponsUsingDesign(List<Coupon> list, Design design) {
        List<ListEntity> entries = new ArrayList();
        for (Coupon entry : list) {
            entries.add(new CouponListEntity(entry, new WeakReference<Design>(design)));
        }
        populateList(entries);
    }

    @Override
    public void showCoupons(List<Coupon> list) {
        List<ListEntity> entries = new ArrayList();
        for (Coupon entry : list) {
            entries.add(new CouponListEntity(entry));
        }
        populateList(entries);
    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void navigateToCouponDetail(Coupon coupon) {
        Intent i = new Intent(getContext(), CouponDetailActivity.class);
        // Only the coupon id is passed, under the key "couponId", so the detail activity must read
        // that key and load the coupon itself.
        i.putExtra("couponId", coupon.getId());
        startActivity(i);
        // The transition is overridden right after startActivity, so it replaces the default
        // animation for this launch only.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
