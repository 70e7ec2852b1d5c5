/*
 * Binds the edit-profile form onto an EditProfileActivity: the save button, the progress bar, the
 * text fields for each profile attribute, and the root view. Each view is found by id, cast to the
 * field's type and assigned. The description string passed with each lookup appears in
 * ButterKnife's error if the view is missing from the layout. The save button is also wired to the
 * activity's onClickSave through a debouncing listener. unbind nulls every field that bind set,
 * after the base binder has released its own fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup both fills btnSave and wires the click handler, which is why the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.edit_profile_btn_save, "field 'btnSave' and method 'onClickSave'");
    target.btnSave = finder.castView(view, R.id.edit_profile_btn_save, "field 'btnSave'");
    // The debouncing listener drops further taps until the current one has been handled, so a
    // double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_profile_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.edit_profile_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.edit_profile_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.edit_profile_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_surname, "field 'etSurname'");
    target.etSurname = finder.castView(view, R.id.edit_profile_et_surname, "field 'etSurname'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.edit_profile_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_zipcode, "field 'etZipCode'");
    target.etZipCode = finder.castView(view, R.id.edit_profile_et_zipcode, "field 'etZipCode'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.edit_profile_et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.edit_profile_et_province, "field 'etProvince'");
    target.etProvince = finder.castView(view, R.id.edit_profile_et_province, "field 'etProvince'");
    // rootView is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  /**
   * The base fields are released first, then each view reference is nulled so the activity no
   * longer holds the layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnSave = null;
    target.progressBar = null;
    target.etName = null;
    target.etEmail = null;
    target.etSurname = null;
    target.etAddress = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etProvince = null;
    target.rootView = null;
  }
}
