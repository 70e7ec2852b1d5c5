/*
 * Fills the fragment's two view fields from the inflated layout and empties them again; bind must
 * run before the fragment touches rootView or webView, and unbind drops both references.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the root view and the web view of fragment_webview; both are required.
 */
public class WebViewFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.webview_webView, "field 'webView'");
    // castView turns the found View into the field's WebView type; rootView above needs no cast
    // because its field is a plain View.
    target.webView = finder.castView(view, R.id.webview_webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.rootView = null;
    target.webView = null;
  }
}
