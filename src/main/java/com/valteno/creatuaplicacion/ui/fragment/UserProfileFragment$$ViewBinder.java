/*
 * Connects UserProfileFragment's annotated fields and click methods to the views of its inflated
 * layout. ButterKnife runs bind when BaseFragment calls ButterKnife.bind(this, view), and each
 * view is looked up, cast into its field and, where there is a click method, given a listener that
 * calls it. Points, edit profile and comments get only a listener, and the other views get a
 * field.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the profile views of fragment_user_profile and wires the click handlers; every id is
 * required.
 */
public class UserProfileFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.user_profile_iv_picture, "field 'ivPicture'");
    // castView casts the found view to the field's declared type, here ImageView, and fails if the
    // layout holds another type.
    target.ivPicture = finder.castView(view, R.id.user_profile_iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.user_profile_ibtn_edit_picture, "field 'ibtnEditPicture' and method 'onClickEditPicture'");
    target.ibtnEditPicture = finder.castView(view, R.id.user_profile_ibtn_edit_picture, "field 'ibtnEditPicture'");
    // DebouncingOnClickListener passes a click on to doClick and drops further clicks that arrive
    // right after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditPicture(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.user_profile_tv_name, "field 'tvName'");
    // The points button gets a handler but no field, since the fragment never touches it
    // otherwise.
    view = finder.findRequiredView(source, R.id.user_profile_btn_points, "method 'onClickPoints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPoints(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_btn_edit_profile, "method 'onClickEditProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditProfile(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_btn_comments, "method 'onClickComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComments(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_btn_reservations, "field 'btnReservations' and method 'onClickReservations'");
    target.btnReservations = finder.castView(view, R.id.user_profile_btn_reservations, "field 'btnReservations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReservations(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_btn_appointments, "field 'btnAppointments' and method 'onClickAppointments'");
    target.btnAppointments = finder.castView(view, R.id.user_profile_btn_appointments, "field 'btnAppointments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAppointments(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ivPicture = null;
    target.ibtnEditPicture = null;
    target.tvName = null;
    target.btnReservations = null;
    target.btnAppointments = null;
  }
}
