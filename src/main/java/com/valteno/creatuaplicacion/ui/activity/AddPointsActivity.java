/*
 * Screen for redeeming points by code, where the code is either typed or read by a continuously
 * decoding camera barcode scanner. The send button passes the trimmed text to an
 * AddPointsPresenter. onCreate builds that presenter with string lookup, the user and coupon
 * repositories and an app-id source, then registers the activity as its view and navigator before
 * calling initialize. The presenter drives the UI back through this class: it fills the code
 * field, toggles the button's progress state, shows snackbar errors, colors the toolbar, and
 * closes the screen after a delay with RESULT_OK.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.AddPointsPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.List;

public class AddPointsActivity extends BaseActivity implements AddPointsPresenter.MVPView, AddPointsPresenter.Navigator {
    public AddPointsActivity() {
    }

    @Bind(R.id.rootView)
    View rootView;

    @Bind(R.id.code_read_barcode_scanner)
    CompoundBarcodeView barcodeView;

    @Bind(R.id.add_points_pbtn_send)
    ProgressButtonView pbtnSend;

    @Bind(R.id.add_points_et_code)
    EditText etCode;

    @OnClick(R.id.add_points_pbtn_send)
    public void onClickSend(View v) {

        // Surrounding whitespace is stripped, so "  AB12 " is sent as "AB12" and a blank field is
        // sent as an empty string.
        String code = etCode.getText().toString().trim();
        presenter.onSendButtonClicked(code);
    }

    ShowError showError;
    UserRepository userRepository;
    CouponRepository couponRepository;

    AddPointsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showError = new ShowErrorRedSnackbarImpl(rootView);

        userRepository = MainModule.getUserRepository(getApplicationContext());
        couponRepository = MainModule.getCouponRepository();

        presenter = new AddPointsPresenter(new AndroidResLocator(this), userRepository, couponRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();

        // Scanner resume and pause are paired with the activity's own, so the camera scans only
        // while the screen is in the foreground.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();

        barcodeView.pause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner gets the first chance at the key, and the default activity handling runs
        // only when the scanner returns false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_add_points;
    }

    @Override
    public void configureBarcodeReader() {

        barcodeView.setStatusText("Apunta un c\u00f3digo para escanear");
        // Continuous decoding reports codes until the scanner is paused, so onQRCodeRead can be
        // called many times while the camera stays pointed at a code.
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                presenter.onQRCodeRead(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    @Override
    public void fillCodeField(String readCode) {

        etCode.setText(readCode);
    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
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
    public void tintToolbar(String actionColor) {

        // Color.parseColor accepts strings such as "#FF8800", giving the opaque int 0xFFFF8800,
        // and throws IllegalArgumentException for text it cannot parse.
        int resolvedColor = Color.parseColor(actionColor);
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override
    public void showToolbarTitle(String appName) {

        setToolbarTitle(appName);
    }

    @Override
    public void closeAndReturnSuccessAfter(long time) {

        // The delay is in milliseconds and runs on the root view's UI queue; with a value of 1500,
        // the result is set and the screen finishes 1.5 seconds later.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }, time);
    }
}
