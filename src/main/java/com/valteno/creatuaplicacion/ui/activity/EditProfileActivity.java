/*
 * An editable profile form. The presenter fills the form with the stored user's data, sets the
 * colours and title, and handles saving. onCreate creates snackbar helpers for success and error
 * messages, builds the presenter, registers the activity as view and navigator, and initialises
 * it. On save, the form's trimmed field values are copied into a new User and passed to the
 * presenter. The presenter then reports back through showLoading and hideLoading, showSuccess or
 * showError, and hideSoftKeyboard.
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

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.EditProfilePresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;

public class EditProfileActivity extends BaseActivity
    implements EditProfilePresenter.MVPView, EditProfilePresenter.Navigator {

  @Bind(R.id.edit_profile_et_name) EditText etName;
  @Bind(R.id.edit_profile_et_email) EditText etEmail;
  @Bind(R.id.edit_profile_et_surname) EditText etSurname;
  @Bind(R.id.edit_profile_et_address) EditText etAddress;
  @Bind(R.id.edit_profile_et_zipcode) EditText etZipCode;
  @Bind(R.id.edit_profile_et_city) EditText etCity;
  @Bind(R.id.edit_profile_et_province) EditText etProvince;

  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.edit_profile_btn_save) Button btnSave;
  @Bind(R.id.edit_profile_progressBar) ProgressBar progressBar;

  ShowError showError;
  ShowSuccess showSuccess;
  EditProfilePresenter presenter;

  UserRepository userRepository;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both snackbar helpers are anchored to rootView, so it must already be bound at this point.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    showSuccess = new ShowSuccessSnackbarImpl(rootView);

    //Injections
    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    // The presenter gets string and resource access, the user repository and a shared-preferences
    // app id source, all built from the application context or this activity.
    this.presenter =
        new EditProfilePresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));

    // The view and navigator are set before initialize, so any field-filling or tinting callbacks
    // made during initialisation reach this activity.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_edit_profile;
  }

  @Override public void tintButtons(String btnColor) {
    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on a string it cannot parse. For example, "#FF0000" gives opaque
    // red.
    btnSave.setBackgroundColor(Color.parseColor(btnColor));
  }

  @Override public void showToolbarTitle(String title) {
    toolbar.setTitle(title);
  }

  @Override public void tintToolbar(String color) {
    // The colour is parsed once and reused for both the toolbar background and the status bar.
    int colorResolved = Color.parseColor(color);
    setToolbarBackgroundColor(colorResolved);
    setStatusBarColor(colorResolved);
  }

  @Override public void showError(String responseError) {
    showError.showError(responseError);
  }

  @Override public void showLoading() {
    // INVISIBLE keeps the button's space in the layout, so the form does not shift while the
    // progress bar takes its place.
    btnSave.setVisibility(View.INVISIBLE);
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    btnSave.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.INVISIBLE);
  }

  @OnClick({ R.id.edit_profile_btn_save }) public void onClickSave(View view) {
    // Reads the form at the moment of the tap and hands the resulting User to the presenter, which
    // decides how to save it.
    User user = createUserWithFormFields();
    presenter.onSaveButtonClicked(user);
  }

  @Override public void showSuccess(String responseOK) {
    showSuccess.show(responseOK);
  }

  @Override public void hideSoftKeyboard() {
    // etName is passed to UIUtils as the view to act on.
    UIUtils.hideSoftKeyboard(this, etName);
  }

  @Override public void fillNameField(String userName) {
    etName.setText(userName);
  }

  @Override public void fillSurnameField(String userSurname) {
    etSurname.setText(userSurname);
  }

  @Override public void fillEmailField(String userEmail) {
    etEmail.setText(userEmail);
  }

  @Override public void fillAddressField(String userAddress) {
    etAddress.setText(userAddress);
  }

  @Override public void fillZipCodeField(String zipCode) {
    etZipCode.setText(zipCode);
  }

  @Override public void fillCityField(String city) {
    etCity.setText(city);
  }

  @Override public void fillProvinceField(String province) {
    etProvince.setText(province);
  }

  @Override public void tintToolbarIcon(String colorHex) {
    // Parses the hex string and calls the int overload of tintToolbarIcon from the base class. The
    // argument type selects that overload, so the call does not recurse.
    tintToolbarIcon(Color.parseColor(colorHex));
  }

  /**
   * Builds a User from the seven form fields, each trimmed, so "  Ana " is stored as "Ana" and a
   * blank field becomes an empty string. No validation is done here.
   */
  private User createUserWithFormFields() {
    User user = new User();

    String name = etName.getText().toString().trim();
    String surname = etSurname.getText().toString().trim();

    user.setName(name);
    user.setSurname(surname);
    user.setCity(etCity.getText().toString().trim());
    user.setProvince(etProvince.getText().toString().trim());
    user.setZipCode(etZipCode.getText().toString().trim());
    user.setAddress(etAddress.getText().toString().trim());
    user.setEmail(etEmail.getText().toString().trim());

    return user;
  }
}
