/*
 * Screen where the user types an exchange code and a points amount and sends them through
 * ExchangePointsPresenter. onCreate builds the snackbar helpers and repositories, hands them to
 * the presenter, registers itself as both view and navigator, then calls initialize. From then on
 * the presenter drives the screen through the MVPView callbacks: toolbar colour and title, the
 * loading state of the progress button, error and success snackbars, and hiding the keyboard. A
 * tap on send reads both fields and passes them to the presenter as one request.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.ExchangePointsPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

import es.voghdev.progressbuttonview.ProgressButtonView;

public class ExchangePointsActivity extends BaseActivity implements
        ExchangePointsPresenter.MVPView,
        ExchangePointsPresenter.Navigator {

    @Bind(R.id.rootView) View rootView;
    @Bind(R.id.exchange_points_pbtn_send) ProgressButtonView pbtnSend;
    @Bind(R.id.exchange_points_et_exchange_code) EditText etCode;
    @Bind(R.id.exchange_points_et_exchange_points) EditText etPoints;

    ShowError showError;
    ShowSuccess showSuccess;

    ExchangePointsPresenter presenter;
    UserRepository userRepository;
    CouponRepository couponRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rootView must already be bound here, because both snackbar helpers attach to it; this
        // relies on the views being set by the time super.onCreate returns.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        showSuccess = new ShowSuccessSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getApplicationContext());
        couponRepository = MainModule.getCouponRepository();
        presenter = new ExchangePointsPresenter(new AndroidResLocator(this), userRepository,
                couponRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));

        // View and navigator are attached before initialize, so any callback the presenter makes
        // from initialize has a target.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_points;
    }

    //
    // Click listeners
    //

    @OnClick(R.id.exchange_points_pbtn_send)
    public void onClickSend(View view) {
        handleSendClick(view);
    }

    //
    // MVP View implementation
    //

    @Override
    public void tintToolbar(String strRgbColor) {
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse; "#3F51B5" becomes the opaque int 0xFF3F51B5, which is then
        // applied to both the toolbar and the status bar.
        int resolvedColor = Color.parseColor(strRgbColor);
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override
    public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void showError(String errMsg) {
        showError.showError(errMsg);
    }

    @Override
    public void showLoading() {
        pbtnSend.showLoading();
    }

    @Override
    public void hideLoading() {
        pbtnSend.hideLoading();
    }

    @Override
    public void showSuccess(String successMsg) {
        showSuccess.show(successMsg);
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this, etCode);
    }

    //
    // Helper methods
    //

    protected void handleSendClick(View v) {
        // Both values are trimmed but not validated or parsed here: "  12 " becomes "12", and
        // empty or non-numeric text reaches the presenter as a plain string.
        String code = etCode.getText().toString().trim();
        String points = etPoints.getText().toString().trim();
        presenter.onSendButtonClicked(new ExchangePointsRequest(code, points));
    }
}
