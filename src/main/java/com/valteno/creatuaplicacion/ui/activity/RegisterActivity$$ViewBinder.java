/*
 * Wires a RegisterActivity to its layout through ButterKnife: bind looks up each required view in
 * source, casts it into the matching activity field, and attaches click or long-click listeners
 * that forward to the activity's handler methods, while unbind clears those fields again. Both
 * methods first delegate to the BaseActivity binder, so inherited views are handled before the
 * ones declared for this screen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import com.valteno.creatuaplicacion.R;

public class RegisterActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.RegisterActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method in that failure message. The same view instance is then cast into
    // the field and given the listener.
    view = finder.findRequiredView(source, R.id.register_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.register_btn_send, "field 'btnSend'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // processed, so a quick double tap on send does not submit the form twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_log_in, "field 'btnLogIn' and method 'onClickLogIn'");
    target.btnLogIn = finder.castView(view, R.id.register_btn_log_in, "field 'btnLogIn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickLogIn(p0);
      }
    });
    // From here to the province field only fields are bound, with no listeners attached.
    view = finder.findRequiredView(source, R.id.register_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.register_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.register_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.register_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.register_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.register_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.register_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.register_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.register_et_surname, "field 'etSurname'");
    target.etSurname = finder.castView(view, R.id.register_et_surname, "field 'etSurname'");
    view = finder.findRequiredView(source, R.id.register_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.register_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.register_et_zipcode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.register_et_zipcode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.register_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.register_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.register_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.register_et_province, "field 'etProvince'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickRootView'");
    // rootView is typed as a plain View in the activity, so no cast is needed here.
    target.rootView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickRootView(p0);
      }
    });
    // The title gets only a long-click listener and is never stored in a field, which is why
    // unbind has nothing to clear for it. Its return value decides whether the long click counts
    // as consumed.
    view = finder.findRequiredView(source, R.id.register_tv_title, "method 'onLongClickTitle'");
    view.setOnLongClickListener(new android.view.View.OnLongClickListener() {
      @Override public boolean onLongClick(
        android.view.View p0
      ) {
        return target.onLongClickTitle(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views. The listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnSend = null;
    target.btnLogIn = null;
    target.progressBar = null;
    target.etName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etSurname = null;
    target.etAddress = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etProvince = null;
    target.rootView = null;
  }
}
