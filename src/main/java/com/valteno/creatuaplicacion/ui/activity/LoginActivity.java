/*
 * Login screen that collects an email and a password and submits them through LoginPresenter.
 * onCreate attaches the snackbar helpers to rootView, builds the presenter with a resource
 * locator, the user repository and an app id source, registers itself as view and navigator and
 * calls initialize. User actions (send, a long press on the title, taps on the root view) are
 * forwarded to the presenter. The presenter drives the screen back through the MVPView methods:
 * colours, prefilled fields, loading state, messages, and finally closing with RESULT_OK after a
 * delay.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.LoginPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class LoginActivity extends BaseActivity implements LoginPresenter.MVPView, LoginPresenter.Navigator {

    @Bind(R.id.login_et_email) EditText etEmail;
    @Bind(R.id.login_et_password) EditText etPassword;
    @Bind(R.id.rootView) View rootView;
    @Bind(R.id.login_btn_send) Button btnSend;
    @Bind(R.id.login_progressBar) ProgressBar progressBar;

    LoginPresenter presenter;
    ShowError showError;
    ShowSuccess showSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView is read here, so it has to be bound before this point.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        showSuccess = new ShowSuccessSnackbarImpl(rootView);
        presenter = new LoginPresenter(new AndroidResLocator(this), userRepository,
                new GetAppIdSharedPrefImpl(getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    //
    // BaseActivity methods override
    //

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    //
    // OnClick and OnLongClick
    //

    @OnClick(R.id.login_btn_send)
    public void onClickSend(View v) {
        presenter.onSendButtonClicked(createUserWithFormFields());
    }

    @OnLongClick(R.id.login_tv_title)
    public boolean onLongClickTitle(View v) {
        presenter.onTitleLabelLongClicked();
        // Returning false tells Android the long press was not consumed.
        return false;
    }

    @OnClick(R.id.rootView)
    public void onClickRootView(View v) {
        presenter.onRootViewClicked();
    }

    //
    // MVPView implementation
    //

    @Override
    public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this, etEmail);
    }

    @Override
    public void showError(String errMsg) {
        showError.showError(errMsg);
    }

    @Override
    public void showLoading() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so surrounding views
        // do not shift while loading; hideLoading reverses both changes.
        progressBar.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        btnSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess(String msg) {
        showSuccess.show(msg);
    }

    @Override
    public void closeAndReturnSuccessAfter(long ms) {
        // The Runnable is posted through rootView and runs on the main thread after ms
        // milliseconds. With 1500, for example, the screen stays open for 1.5 s before RESULT_OK
        // is set and the activity finishes, so the activity that started it receives RESULT_OK.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, ms);
    }

    @Override
    public void tintToolbar(String rgbStrColor) {
        int resolvedColor = Color.parseColor(rgbStrColor);
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override
    public void tintButtons(String rgbStrColor) {
        // setBackgroundColor replaces the button's whole background with a plain colour, and an
        // unparseable string throws from Color.parseColor.
        btnSend.setBackgroundColor(Color.parseColor(rgbStrColor));
    }

    @Override
    public void fillEmailField(String email) {
        etEmail.setText(email);
    }

    @Override
    public void fillPasswordField(String password) {
        etPassword.setText(password);
    }

    @Override
    public void tintToolbarIcon(String rgbStrColor) {
        // Parses the string and delegates to the inherited int overload; without the parse, the
        // String argument would resolve back to this method and recurse.
        tintToolbarIcon(Color.parseColor(rgbStrColor));
    }

    //
    // Helper methods
    //

    private User createUserWithFormFields() {
        User user = new User();
        // Both values are trimmed, the password included, so " secret " is sent as "secret"; empty
        // fields give empty strings, not null.
        user.setEmail(etEmail.getText().toString().trim());
        user.setPassword(etPassword.getText().toString().trim());
        return user;
    }
}
