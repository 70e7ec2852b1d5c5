/*
 * Binds LoginActivity's email and password fields, root view, send button and progress bar, and
 * attaches three handlers: debounced clicks on the root view and on the send button, and a
 * long-click on the title view. The title view gets only a listener and no field, so unbind clears
 * just the five fields and leaves all listeners on their views.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class LoginActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.login_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.login_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = view;
    // Root view clicks go to onClickRootView, so a tap that no clickable child handles reaches the
    // presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.login_btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.login_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.login_tv_title, "method 'onLongClickTitle'");
    // A plain OnLongClickListener with no debouncing; the boolean from onLongClickTitle is
    // returned unchanged to tell Android whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongClickTitle(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etEmail = null;
    target.etPassword = null;
    target.rootView = null;
    target.btnSend = null;
    target.progressBar = null;
  }
}
