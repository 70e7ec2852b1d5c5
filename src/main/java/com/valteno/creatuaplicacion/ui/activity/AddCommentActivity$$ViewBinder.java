/*
 * Wires AddCommentActivity's annotated fields to views from the layout and attaches its send click
 * handler, after letting the BaseActivity binder handle inherited fields. bind must run before the
 * activity touches these fields, and unbind clears them again.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

/**
 * A view binder that binds annotated views through ButterKnife
 */
public class AddCommentActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.AddCommentActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so fields declared in BaseActivity are populated before this
    // subclass's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from the
    // layout, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.add_comment_et_author, "field 'etAuthor'");
    target.etAuthor = finder.castView(view, R.id.add_comment_et_author, "field 'etAuthor'");
    view = finder.findRequiredView(source, R.id.add_comment_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.add_comment_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.add_comment_et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.add_comment_et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.add_comment_tv_title, "field 'tvUpperTitle'");
    target.tvUpperTitle = finder.castView(view, R.id.add_comment_tv_title, "field 'tvUpperTitle'");
    view = finder.findRequiredView(source, R.id.add_comment_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.add_comment_btn_send, "field 'btnSend'");
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // processed, so a rapid double tap produces one onClickSend call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field lets the views be collected once the activity no longer needs them.
    target.etAuthor = null;
    target.etEmail = null;
    target.etComment = null;
    target.tvUpperTitle = null;
    target.btnSend = null;
    target.rootView = null;
  }
}
