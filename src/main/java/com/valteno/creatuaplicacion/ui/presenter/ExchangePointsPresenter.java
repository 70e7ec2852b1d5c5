/*
 * Handles the points-exchange form. initialize sets the toolbar title and tints the toolbar from
 * the shared design. onSendButtonClicked checks that a code and a number of points were entered,
 * attaches the logged-in user with the current app id, and submits the request through the coupon
 * repository. Invalid input never reaches the repository; the missing-field messages are joined
 * into one error instead. Showing the loading indicator and hiding the keyboard come before the
 * request, and each of its three callbacks hides the loading again.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.util.ArrayList;
import java.util.List;

public class ExchangePointsPresenter extends Presenter<ExchangePointsPresenter.MVPView, ExchangePointsPresenter.Navigator> {

    ResLocator resLocator;
    UserRepository userRepository;
    CouponRepository couponRepository;
    GetAppId getAppId;

    public ExchangePointsPresenter(ResLocator resLocator, UserRepository userRepository, CouponRepository couponRepository, GetAppId getAppId) {

        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.couponRepository = couponRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {


        // The title is set before the design lookup, so it shows even when that lookup fails.
        view.showToolbarTitle(resLocator.getString(R.string.exchange_points));

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {

                // Only the header color is used from the design; without one, no tint call is
                // made.
                if (obj.hasHeaderColor()) {
                    view.tintToolbar(obj.getHeaderColor());
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(resLocator.getString(R.string.no_internet));
            }
        });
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

    public void onSendButtonClicked(ExchangePointsRequest request) {

        boolean valid = validateFields(request);

        if (valid) {

            // The user is attached only after validation passes, and the app id is then set on the
            // user the request returns.
            request.setUser(userRepository.getLoggedUser());

            request.getUser().setAppId(getAppId.getAppId());

            view.showLoading();
            view.hideSoftKeyboard();

            couponRepository.exchangePoints(request, new ExchangePoints.Listener() {
                // The returned vouchers and totalPoints are not used; the view only gets a fixed
                // success message.
                @Override
                public void onSuccess(List<PointsVoucher> list, int totalPoints) {
                    view.hideLoading();
                    view.showSuccess("Puntos canjeados");
                }

                @Override
                public void onError(Exception e) {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.hideLoading();

                    view.showError(resLocator.getString(R.string.no_internet));
                }
            });

        } else {
            markErrors(request);
        }

    }

    /**
     * A form is valid when getErrors returns no messages; markErrors runs the checks again to
     * build the text.
     */
    private boolean validateFields(ExchangePointsRequest form) {
        return getErrors(form).isEmpty();
    }

    private void markErrors(ExchangePointsRequest form) {
        List<String> errors = getErrors(form);

        String msg = StringUtil.join("\n", errors);

        view.showError(msg);
    }

    /**
     * The two checks are independent, so an empty form yields both messages, code first, which
     * markErrors joins with a newline.
     */
    private List<String> getErrors(ExchangePointsRequest form) {
        List<String> list = new ArrayList<>();

        if (!form.hasCode()) {
            list.add("Introduce el código de canjeo");
        }

        if (!form.hasNumberOfPoints()) {
            list.add("Introduce el número de puntos a canjear");
        }

        return list;
    }

    public interface MVPView extends AbsMVPView {

        void hideLoading();

        void showLoading();

        void showError(String message);

        void hideSoftKeyboard();

        void showSuccess(String successMessage);

        void tintToolbar(String headerColor);

        void showToolbarTitle(String toolbarTitle);
    }


    public interface Navigator extends AbsNavigator {
    }
}
