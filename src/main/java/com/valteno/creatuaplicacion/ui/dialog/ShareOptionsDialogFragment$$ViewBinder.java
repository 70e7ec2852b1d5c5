/*
 * Binds the share dialog's icons and labels into the fragment's fields and sends taps on them to
 * the fragment's click methods; unbind clears the fields. For WhatsApp, Facebook and Twitter, both
 * the icon and its label call the same method; the "other" option has only a label. All ids are
 * required, so a layout missing any of them fails during bind.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ShareOptionsDialogFragment$$ViewBinder<T extends ShareOptionsDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is found in source, cast to its field's type and stored. Then it gets a debouncing
   * listener, which filters rapid repeat taps.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The WhatsApp icon and label each get their own listener, but both call onClickWhatsApp.
    view = finder.findRequiredView(source, R.id.share_options_iv_whatsapp, "field 'ivWhatApp' and method 'onClickWhatsApp'");
    target.ivWhatApp = finder.castView(view, R.id.share_options_iv_whatsapp, "field 'ivWhatApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWhatsApp(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_tv_whatsapp, "field 'tvWhatsApp' and method 'onClickWhatsApp'");
    target.tvWhatsApp = finder.castView(view, R.id.share_options_tv_whatsapp, "field 'tvWhatsApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWhatsApp(p0);
      }
    });
    // Facebook follows the same icon-plus-label pattern, with both calling onClickFacebook.
    view = finder.findRequiredView(source, R.id.share_options_iv_facebook, "field 'ivFacebook' and method 'onClickFacebook'");
    target.ivFacebook = finder.castView(view, R.id.share_options_iv_facebook, "field 'ivFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFacebook(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_tv_facebook, "field 'tvFacebook' and method 'onClickFacebook'");
    target.tvFacebook = finder.castView(view, R.id.share_options_tv_facebook, "field 'tvFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFacebook(p0);
      }
    });
    // Twitter is wired the same way, with both views calling onClickTwitter.
    view = finder.findRequiredView(source, R.id.share_options_iv_twitter, "field 'ivTwitter' and method 'onClickTwitter'");
    target.ivTwitter = finder.castView(view, R.id.share_options_iv_twitter, "field 'ivTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTwitter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_tv_twitter, "field 'tvTwitter' and method 'onClickTwitter'");
    target.tvTwitter = finder.castView(view, R.id.share_options_tv_twitter, "field 'tvTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTwitter(p0);
      }
    });
    // The "other" option is a single label that calls onClickOther.
    view = finder.findRequiredView(source, R.id.share_options_tv_other, "field 'tvOther' and method 'onClickOther'");
    target.tvOther = finder.castView(view, R.id.share_options_tv_other, "field 'tvOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOther(p0);
      }
    });
  }

  /**
   * Nulls the seven fields set by bind; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivWhatApp = null;
    target.tvWhatsApp = null;
    target.ivFacebook = null;
    target.tvFacebook = null;
    target.ivTwitter = null;
    target.tvTwitter = null;
    target.tvOther = null;
  }
}
