/*
 * Loads the shared app design and then the coupon list, and hands the list to the view, styled
 * when the design carries a header color. The two loads are chained: the coupon request starts
 * only from inside a design callback, and each of the three design callbacks starts it. Taps on a
 * coupon go straight to the navigator. The lifecycle hooks do nothing, so loading happens only
 * when the view calls onDataRequested.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

public class CouponsPresenter extends Presenter<CouponsPresenter.MVPView, CouponsPresenter.Navigator> {

    Context context;
    CouponRepository couponRepository;
    UserRepository userRepository;

    public CouponsPresenter(Context context, CouponRepository couponRepository, UserRepository userRepository) {
        this.context = context;
        this.couponRepository = couponRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onDataRequested() {

        // A failed or offline design lookup still loads coupons, with a null design, so the list
        // appears unstyled and the error is shown too; requestCoupons is called before showError
        // in both branches.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                requestCoupons(obj);
            }

            @Override
            public void onError(Exception e) {
                requestCoupons(null);
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                requestCoupons(null);
                view.showError(context.getString(R.string.no_internet));
            }
        });

    }

    /**
     * design may be null; the styled call is chosen only when it is non-null and reports a header
     * color, e.g. a design without a header color falls through to showCoupons.
     */
    protected void requestCoupons(final Design design) {
        couponRepository.getCoupons(new GetCoupons.Listener() {
            @Override
            public void onSuccess(List<Coupon> list) {

                if (design != null && design.hasHeaderColor()) {
                    view.showCouponsUsingDesign(list, design);
                } else {
                    view.showCoupons(list);
                }
            }

            @Override
            public void onError(Exception e) {
                // A coupon failure only shows the message; no list call is made in this branch.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * Passes the tapped coupon unchanged to the navigator; no lookup or check is done here.
     */
    public void onCouponClicked(Coupon coupon) {
        navigator.navigateToCouponDetail(coupon);
    }

    public interface MVPView extends AbsMVPView {
        void showCoupons(List<Coupon> list);
        void showCouponsUsingDesign(List<Coupon> suggestions, Design design);
        void showError(String message);
    }


    public interface Navigator extends AbsNavigator {
        void navigateToCouponDetail(Coupon coupon);
    }
}
