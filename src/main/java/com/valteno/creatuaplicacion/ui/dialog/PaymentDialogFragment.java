/*
 * Shows a non-cancelable alert whose body is an inflated layout holding a web view. The web view
 * loads the payment URL with JavaScript enabled. newInstance stores the URL both in the field and
 * in the arguments, and onCreateDialog falls back to the arguments when the field is null.
 * setCancelable is overridden so it changes only the AlertDialog that has already been built.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Dialog fragment that shows the payment page in a web view
 */
public class PaymentDialogFragment extends DialogFragment {

  private static final String ARG_URL = "url";

  /**
   * Also kept in the arguments, so it is restored if the fragment is recreated.
   */
  String url;
  /**
   * Set in onCreateDialog; before that it is null, and setCancelable does nothing.
   */
  AlertDialog dialog;
  @Bind(R.id.redsys_webview) WebView webView;

  public PaymentDialogFragment() {
  }

  public static PaymentDialogFragment newInstance(String url) {

    Bundle args = new Bundle();
    args.putString(ARG_URL, url);

    PaymentDialogFragment mFragment = new PaymentDialogFragment();
    mFragment.setArguments(args);
    mFragment.setUrl(url);

    return mFragment;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.fragment_redsys, null);
    // Must run before configureWebView, because that method uses the webView field this bind fills
    // in.
    ButterKnife.bind(this, view);

    // A fragment recreated through the no-argument constructor has a null field, so the URL is
    // read back from the arguments.
    if (url == null && getArguments() != null) {
      url = getArguments().getString(ARG_URL);
    }

    configureWebView(url);

    dialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).create();

    return dialog;
  }

  /**
   * Does not call the superclass. Before the fragment is added and its dialog is built, the call
   * has no effect.
   */
  @Override public void setCancelable(boolean cancelable) {
    if (isAdded() && dialog != null) {
      dialog.setCancelable(cancelable);
    }
  }

  private void configureWebView(String url) {

    // A plain WebViewClient keeps link navigation inside this web view instead of handing it to
    // another app.
    WebViewClient client = new WebViewClient();
    webView.loadUrl(url);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(client);
  }
}
