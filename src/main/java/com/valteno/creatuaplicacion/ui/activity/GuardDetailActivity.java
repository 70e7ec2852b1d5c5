/*
 * Detail screen for a single guard entry: it shows day of week, day, month, observations and a
 * phone number, and opens the dialer when the number is tapped. onCreate wires the repositories
 * and an error snackbar helper into GuardDetailPresenter, registers itself as view and navigator,
 * initializes the presenter and then hands it the launching Intent. The presenter fills each text
 * view through the MVPView methods and reports a missing guard through showGuardNotFoundError.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.GuardDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class GuardDetailActivity extends BaseActivity implements
        GuardDetailPresenter.MVPView,
        GuardDetailPresenter.Navigator {

    @Bind(R.id.guard_detail_rootView) View rootView;
    @Bind(R.id.guard_detail_tv_observations) TextView tvObservations;
    @Bind(R.id.guard_detail_tv_phone) TextView tvTelephone;
    @Bind(R.id.guard_detail_tv_day_of_week) TextView tvDayOfWeek;
    @Bind(R.id.guard_detail_tv_day) TextView tvDay;
    @Bind(R.id.guard_detail_tv_month) TextView tvMonth;

    ShowError showError;

    GuardDetailPresenter presenter;
    GuardRepository guardRepository;
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guardRepository = MainModule.getGuardRepository();
        userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView is read here, so it has to be bound by the time super.onCreate returns.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new GuardDetailPresenter(this, guardRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // The Intent is delivered only after initialize, so it is handled by a presenter that
        // already has its view and navigator.
        presenter.onExtrasReceived(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guard_detail;
    }

    //
    // Click listeners
    //

    @OnClick(R.id.guard_detail_tv_phone)
    public void onClickTelephone(View target) {
        // Nothing is read from tvTelephone here; only the presenter is told about the tap.
        presenter.onTelephoneClicked();
    }

    //
    // MVP View implementation
    //

    @Override
    public void showGuardNotFoundError(String msgError) {
        showError.showError(msgError);
    }

    @Override
    public void showDayOfWeek(String day) {
        tvDayOfWeek.setText(day);
    }

    @Override
    public void showDayOfMonth(String day) {
        tvDay.setText(day);
    }

    @Override
    public void showMonth(String month) {
        tvMonth.setText(month);
    }

    @Override
    public void showObservations(String observations) {
        tvObservations.setText(observations);
    }

    @Override
    public void showTelephoneNumber(String phone) {
        tvTelephone.setText(phone);
    }

    @Override
    public void launchDialerWithTelephone(final String telephone) {
        ActivityHelper.launchDialerIntent(GuardDetailActivity.this, telephone);
    }

    @Override
    public void tintToolbar(int color) {
        tintToolbarIcon(color);
        setToolbarTextColor(color);
        setStatusBarColor(color);
    }

    //
    // BaseActivity overrides
    //

    @Override
    protected String getToolbarTitle() {
        // The title comes from a fixed string resource, not from the presenter.
        return getString(R.string.guard);
    }
}
