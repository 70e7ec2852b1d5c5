/*
 * Connects PaymentDialogFragment.webView to the view with id redsys_webview in the given source,
 * failing through findRequiredView if that view is absent. unbind clears the field again, so the
 * fragment no longer holds the view.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class PaymentDialogFragment$$ViewBinder<T extends PaymentDialogFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.redsys_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.redsys_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
