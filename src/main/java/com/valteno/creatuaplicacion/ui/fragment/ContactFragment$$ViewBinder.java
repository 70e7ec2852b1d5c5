/*
 * Wires each view that ContactFragment needs from an inflated layout onto the fragment's fields
 * and routes their clicks to its handler methods. bind looks up every id in the source view, casts
 * it to the field's type, and for clickable views attaches a listener that calls the matching
 * fragment method with the clicked view. unbind nulls all fifteen fields again. bind must run
 * after the layout exists, because every lookup is required. After unbind the fragment holds no
 * view references, though the listeners stay on the views.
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
 * The type bound lets bind write the fragment's fields and call its handlers directly, so those
 * fields and methods must stay reachable from this package and must not be private.
 */
public class ContactFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to store
    // it and attach its listener.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field and method in that failure. The root view is stored without a cast because its field
    // is a plain View.
    view = finder.findRequiredView(source, R.id.contact_rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so a quick double tap reaches onClickRootView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_btn_send, "field 'btnSend' and method 'onClickSend'");
    // castView fails with the quoted description if the view is not a ProgressButtonView, for
    // example when the layout uses a different widget for this id.
    target.btnSend = (ProgressButtonView) finder.castView(view, R.id.contact_btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickSend(p0);
      }
    });
    // The four form fields are only looked up and cast, with no listener; the fragment reads their
    // text when send is clicked.
    view = finder.findRequiredView(source, R.id.contact_et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.contact_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.contact_et_email, "field 'etEmail'");
    target.etEmail = (EditText) finder.castView(view, R.id.contact_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.contact_et_phone, "field 'etTelephone'");
    target.etTelephone = (EditText) finder.castView(view, R.id.contact_et_phone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.contact_et_message, "field 'etMessage'");
    target.etMessage = (EditText) finder.castView(view, R.id.contact_et_message, "field 'etMessage'");
    // The three contact text views follow the same pattern as the button: store the cast view,
    // then forward its clicks to a dedicated fragment method.
    view = finder.findRequiredView(source, R.id.contact_tv_phone_number, "field 'tvPhoneNumber' and method 'onPhoneNumberClicked'");
    target.tvPhoneNumber = (TextView) finder.castView(view, R.id.contact_tv_phone_number, "field 'tvPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onPhoneNumberClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_tv_whatsapp, "field 'tvWhatsAppNumber' and method 'onWhatsappClicked'");
    target.tvWhatsAppNumber = (TextView) finder.castView(view, R.id.contact_tv_whatsapp, "field 'tvWhatsAppNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onWhatsappClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_tv_email, "field 'tvEmail' and method 'onEmailClicked'");
    target.tvEmail = (TextView) finder.castView(view, R.id.contact_tv_email, "field 'tvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onEmailClicked(p0);
      }
    });
    // The title is bound without a click handler; the fragment only restyles its font.
    view = finder.findRequiredView(source, R.id.contact_tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.contact_tv_title, "field 'tvTitle'");
    // The five social image buttons each forward to their own fragment method, which asks the
    // presenter whether to show a confirmation dialog.
    view = finder.findRequiredView(source, R.id.contact_ibtn_instagram, "field 'ibtnInstagram' and method 'onInstagramClicked'");
    target.ibtnInstagram = (ImageButton) finder.castView(view, R.id.contact_ibtn_instagram, "field 'ibtnInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onInstagramClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_ibtn_facebook, "field 'ibtnFacebook' and method 'onFacebookClicked'");
    target.ibtnFacebook = (ImageButton) finder.castView(view, R.id.contact_ibtn_facebook, "field 'ibtnFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFacebookClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_ibtn_google, "field 'ibtnGooglePlus' and method 'onGoogleClicked'");
    target.ibtnGooglePlus = (ImageButton) finder.castView(view, R.id.contact_ibtn_google, "field 'ibtnGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onGoogleClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_ibtn_youtube, "field 'ibtnYoutube' and method 'onYoutubeClicked'");
    target.ibtnYoutube = (ImageButton) finder.castView(view, R.id.contact_ibtn_youtube, "field 'ibtnYoutube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onYoutubeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_ibtn_twitter, "field 'ibtnTwitter' and method 'onTwitterClicked'");
    target.ibtnTwitter = (ImageButton) finder.castView(view, R.id.contact_ibtn_twitter, "field 'ibtnTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onTwitterClicked(p0);
      }
    });
  }

  /**
   * unbind must clear every field that bind set. A field added to bind but left out here would
   * keep its view alive after the fragment's view is gone.
   */
  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.btnSend = null;
    target.etName = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.etMessage = null;
    target.tvPhoneNumber = null;
    target.tvWhatsAppNumber = null;
    target.tvEmail = null;
    target.tvTitle = null;
    target.ibtnInstagram = null;
    target.ibtnFacebook = null;
    target.ibtnGooglePlus = null;
    target.ibtnYoutube = null;
    target.ibtnTwitter = null;
  }
}
