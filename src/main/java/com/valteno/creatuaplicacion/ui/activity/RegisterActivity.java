/*
 * Registration screen acting as the passive view and the navigator of a RegisterPresenter. User
 * events are forwarded to the presenter, which calls back into the view methods to tint the UI,
 * toggle loading and show snackbars, and into the navigator methods to open login or close with a
 * result. onCreate must build the snackbar helpers and the presenter, attach view and navigator,
 * then initialize and hand over the launching intent, in that order. The send button packs the
 * trimmed form fields into a User for the presenter.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.RegisterPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class RegisterActivity extends BaseActivity implements RegisterPresenter.MVPView, RegisterPresenter.Navigator {

  @Bind(R.id.register_et_name) EditText etName;
  @Bind(R.id.register_et_surname) EditText etSurname;
  @Bind(R.id.register_et_password) EditText etPassword;
  @Bind(R.id.register_et_email) EditText etEmail;
  @Bind(R.id.register_et_address) EditText etAddress;
  @Bind(R.id.register_et_zipcode) EditText etZipCode;
  @Bind(R.id.register_et_city) EditText etCity;
  @Bind(R.id.register_et_province) EditText etProvince;

  @Bind(R.id.register_btn_send) Button btnSend;
  @Bind(R.id.register_btn_log_in) Button btnLogIn;
  @Bind(R.id.register_progressBar) ProgressBar progressBar;

  @Bind(R.id.rootView) View rootView;

  /**
   * Created in onCreate. Every event handler and onActivityResult dereferences it, so none of them
   * may run before onCreate.
   */
  RegisterPresenter presenter;
  /**
   * Both helpers are built around rootView and display their messages anchored to it.
   */
  ShowError showError;
  ShowSuccess showSuccess;

  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //                                       EVENTOS
  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////


  @OnClick(R.id.rootView)
  public void onClickRootView(View view) {
    presenter.onRootViewClicked();
  }

  @OnLongClick(R.id.register_tv_title)
  public boolean onLongClickTitle(View view) {
    presenter.onTitleLongClicked();
    return false; // false -> The click event will be triggered also.
  }

  @OnClick(R.id.register_btn_send)
  public void onClickSend(View view) {
    // The User is built at click time, so it carries whatever the fields hold at that moment.
    presenter.onSendButtonClicked(createUserWithFormFields());
  }

  @OnClick(R.id.register_btn_log_in)
  public void onClickLogIn(View view) {
    presenter.onLogInButtonClicked();
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //                                       CICLO DE VIDA
  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // rootView must already be bound here, because both snackbar helpers keep it as their anchor.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    showSuccess = new ShowSuccessSnackbarImpl(rootView);

    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    presenter = new RegisterPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
    // View and navigator are attached before initialize, so any callbacks made during
    // initialization find them.
    presenter.setView(this);
    presenter.setNavigator(this);

    presenter.initialize();
    presenter.onExtrasReceived(getIntent());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards every result, including the one from the login screen started with
    // CT.REQUEST_CODE_LOGIN, so the presenter can match the request code itself.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_register;
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //                                     PUBLIC METHODS
  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////


  @Override public void showToolbarTitle(String title) {
    // toolbar is inherited from BaseActivity.
    toolbar.setTitle(title);
  }

  @Override public void tintToolbar(String hex) {
    // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException for anything it cannot parse. For example, "#FF0000" paints both
    // the toolbar and the status bar opaque red.
    setToolbarBackgroundColor(Color.parseColor(hex));
    setStatusBarColor(Color.parseColor(hex));
  }

  @Override public void tintToolbarIcon(String hex) {
    // Delegates to the int overload inherited from BaseActivity after parsing the hex string.
    tintToolbarIcon(Color.parseColor(hex));
  }

  @Override public void tintButtons(String hex) {
    btnSend.setBackgroundColor(Color.parseColor(hex));
    btnLogIn.setBackgroundColor(Color.parseColor(hex));
  }

  @Override public void showError(String error) {
    showError.showError(error);
  }

  @Override public void showLoading() {
    // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift while the
    // progress bar shows. Hiding both buttons also blocks another send or login tap during the
    // request.
    btnSend.setVisibility(View.INVISIBLE);
    btnLogIn.setVisibility(View.INVISIBLE);
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    // Exact inverse of showLoading.
    btnSend.setVisibility(View.VISIBLE);
    btnLogIn.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override public void showSuccess(String message) {
    showSuccess.show(message);
  }

  @Override public void hideSoftKeyboard() {
    UIUtils.hideSoftKeyboard(this, etName);
  }

  @Override public void fillDebugData() {
    // description
    etName.setText("");
    etSurname.setText("");
    etEmail.setText("");
    etPassword.setText("");

    // delivery
    etAddress.setText("");
    etZipCode.setText("");
    etCity.setText("Granada");
    etProvince.setText("");

  }

  ///////////////////////////////////////////////////////////////////////////
  // NAVIGATION
  ///////////////////////////////////////////////////////////////////////////

  @Override public void launchLoginScreen() {
    // Login is started for a result, so its outcome comes back through onActivityResult to the
    // presenter.
    Intent forwardIntent = new Intent(this, LoginActivity.class);
    startActivityForResult(forwardIntent, CT.REQUEST_CODE_LOGIN);
    // Must follow the start call to replace the default transition with a slide.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public void launchLoginScreenAfter(long delayInMillis) {
    // postDelayed on rootView runs the Runnable on the main thread after the delay. For example, a
    // delay of 2000 opens login two seconds later, leaving time for a message shown just before.
    rootView.postDelayed(new Runnable() {
      @Override public void run() {
        launchLoginScreen();
      }
    }, delayInMillis);
  }

  @Override public void closeAndReturnSuccessAfter(long delayInMillis) {
    rootView.postDelayed(new Runnable() {
      @Override public void run() {
        // RESULT_OK must be set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
      }
    }, delayInMillis);
  }

  @Override public void tintTextFields(String textFieldColorHex) {
    // One parsed color is shared by all eight fields, used both as the background tint and as the
    // hint color.
    int color = Color.parseColor(textFieldColorHex);
    ColorStateList textFieldColor = ColorStateList.valueOf(color);

    etName.setBackgroundTintList(textFieldColor);
    // SRC_ATOP paints the tint only over the existing background pixels, recoloring the field's
    // drawn background without filling its whole area.
    etName.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    etName.setHintTextColor(textFieldColor);

    etEmail.setBackgroundTintList(textFieldColor);
    etEmail.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    etEmail.setHintTextColor(textFieldColor);

    etSurname.setBackgroundTintList(textFieldColor);
    etSurname.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    etSurname.setHintTextColor(textFieldColor);

    etPassword.setBackgroundTintList(textFieldColor);
    etPassword.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    etPassword.setHintTextColor(textFieldColor);

    etProvince.setBackgroundTintList(textFieldColor);
    etProvince.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    etProvince.setHintTextColor(textFieldColor);

    etCity.setBackgroundTintList(textFieldColor);
    etCity.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    etCity.setHintTextColor(textFieldColor);

    etZipCode.setBackgroundTintList(textFieldColor);
    etZipCode.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    etZipCode.setHintTextColor(textFieldColor);

    etAddress.setBackgroundTintList(textFieldColor);
    etAddress.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    etAddress.setHintTextColor(textFieldColor);
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //                                      PRIVATE METHODS
  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Create and fill a {@link User}  with the data on the form fields.
   */
  private User createUserWithFormFields() {

    // Every value is trimmed, so "  Ana " becomes "Ana". The password is trimmed too, so spaces
    // typed at its start or end are dropped.
    String name = etName.getText().toString().trim();
    String surname = etSurname.getText().toString().trim();
    User user = new User();
    user.setName(name);
    user.setSurname(surname);

    user.setCity(etCity.getText().toString().trim());
    user.setProvince(etProvince.getText().toString().trim());
    user.setZipCode(etZipCode.getText().toString().trim());
    user.setAddress(etAddress.getText().toString().trim());
    user.setPassword(etPassword.getText().toString().trim());
    user.setEmail(etEmail.getText().toString().trim());
    return user;
  }

}
