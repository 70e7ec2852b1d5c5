/*
 * Binds the registration dialog's layout into the fragment's fields and connects the send and
 * cancel buttons to the fragment's click methods. bind must run before the fragment reads any of
 * these fields, and unbind clears every field it set. Each lookup is required, so a layout that
 * lacks one of these ids fails during bind rather than later.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class RegisterUserDialogFragment$$ViewBinder<T extends RegisterUserDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view inflated by the fragment. Each id is found, cast to the type of its
   * target field, and stored. The description string only labels error messages when an id is
   * missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root view is stored without a cast because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.register_user_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.register_user_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.register_user_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.register_user_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.register_user_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.register_user_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.register_user_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.register_user_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.register_user_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.register_user_et_telephone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.register_user_et_telephone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.register_user_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.register_user_et_province, "field 'etProvince'");
    view = finder.findRequiredView(source, R.id.register_user_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.register_user_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.register_user_et_country, "field 'etCountry'");
    target.etCountry = finder.castView(view, R.id.register_user_et_country, "field 'etCountry'");
    view = finder.findRequiredView(source, R.id.register_user_et_zipCode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.register_user_et_zipCode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.register_user_et_observations, "field 'etObservations'");
    target.etObservations = finder.castView(view, R.id.register_user_et_observations, "field 'etObservations'");
    // The send button gets both a field and a click listener. The listener is a ButterKnife
    // debouncing listener, which filters rapid repeat taps before calling onClickSend.
    view = finder.findRequiredView(source, R.id.register_user_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.register_user_btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    // Cancel is wired the same way as send. Each tap is forwarded, and the fragment's own tap
    // counter decides what happens.
    view = finder.findRequiredView(source, R.id.register_user_btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = finder.castView(view, R.id.register_user_btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  /**
   * Clears exactly the thirteen fields that bind set. The click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etName = null;
    target.etTelephone = null;
    target.etProvince = null;
    target.etCity = null;
    target.etCountry = null;
    target.etZipCode = null;
    target.etObservations = null;
    target.btnSend = null;
    target.btnCancel = null;
  }
}
