/*
 * Connects the fragment's annotated view fields and click handlers to the views of its inflated
 * layout. bind looks up each view by resource id through the Finder, casts it to the field's type
 * and stores it on the target. Clickable views also get a DebouncingOnClickListener that forwards
 * to the matching fragment method. unbind later nulls every field again. bind has to run once the
 * layout exists and before any field is read, and unbind after that view hierarchy is discarded.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

import es.voghdev.progressbuttonview.ProgressButtonView;

/**
 * T is bounded by ReservationsFragment so that bind and unbind can write its package-private
 * fields and call its click methods directly.
 */
public class ReservationsFragment$$ViewBinder<T extends ReservationsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails at once with
   * the quoted description instead of leaving a null field. The single local view is reused for
   * each lookup in turn.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a failure message points at
    // everything that depends on this id.
    view = finder.findRequiredView(source, R.id.appointment_tv_date, "field 'tvDate' and method 'onDateClicked'");
    target.tvDate = finder.castView(view, R.id.appointment_tv_date, "field 'tvDate'");
    // DebouncingOnClickListener drops a click that follows another too closely. Otherwise doClick
    // passes the clicked view to the fragment's handler, and the same pattern repeats for each
    // clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_email, "field 'tvEmail' and method 'onEmailClicked'");
    target.tvEmail = finder.castView(view, R.id.appointment_tv_email, "field 'tvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_phone_number, "field 'tvPhoneNumber' and method 'onPhoneNumberClicked'");
    target.tvPhoneNumber = finder.castView(view, R.id.appointment_tv_phone_number, "field 'tvPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_tv_whatsapp, "field 'tvWhatsApp' and method 'onWhatsappClicked'");
    target.tvWhatsApp = finder.castView(view, R.id.appointment_tv_whatsapp, "field 'tvWhatsApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsappClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_rootView, "field 'rootView' and method 'onClickRootView'");
    // rootView is declared as a plain View, so it is stored without a castView step.
    target.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.appointment_btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    // The four input fields and the title are bound without listeners because the fragment has no
    // click handlers for them.
    view = finder.findRequiredView(source, R.id.appointment_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.appointment_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.appointment_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.appointment_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.appointment_et_phone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.appointment_et_phone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.appointment_et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.appointment_et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.appointment_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.appointment_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.appointment_ibtn_instagram, "field 'ibtnInstagram' and method 'onInstagramClicked'");
    target.ibtnInstagram = finder.castView(view, R.id.appointment_ibtn_instagram, "field 'ibtnInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_facebook, "field 'ibtnFacebook' and method 'onFacebookClicked'");
    target.ibtnFacebook = finder.castView(view, R.id.appointment_ibtn_facebook, "field 'ibtnFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_google, "field 'ibtnGooglePlus' and method 'onGoogleClicked'");
    target.ibtnGooglePlus = finder.castView(view, R.id.appointment_ibtn_google, "field 'ibtnGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_youtube, "field 'ibtnYoutube' and method 'onYoutubeClicked'");
    target.ibtnYoutube = finder.castView(view, R.id.appointment_ibtn_youtube, "field 'ibtnYoutube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYoutubeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_ibtn_twitter, "field 'ibtnTwitter' and method 'onTwitterClicked'");
    target.ibtnTwitter = finder.castView(view, R.id.appointment_ibtn_twitter, "field 'ibtnTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the fragment holds no references to a discarded view
   * hierarchy. The click listeners stay on the views themselves, and none of these fields may be
   * read after this call.
   */
  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvEmail = null;
    target.tvPhoneNumber = null;
    target.tvWhatsApp = null;
    target.rootView = null;
    target.btnSend = null;
    target.etName = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.etMessage = null;
    target.tvTitle = null;
    target.ibtnInstagram = null;
    target.ibtnFacebook = null;
    target.ibtnGooglePlus = null;
    target.ibtnYoutube = null;
    target.ibtnTwitter = null;
  }
}
