/*
 * Binds BaseActivity's optional toolbar and toolbar title, leaving a field null when the layout
 * lacks that id. Subclass binders call this bind before their own and this unbind before clearing
 * their own fields.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The optional lookup does not fail on a missing id, which is why BaseActivity null-checks
    // toolbar and tvTitle.
    view = (View) finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The cast on the next line targets BaseActivity's tvTitle, because a subclass such as
    // BlogPostDetailActivity declares its own field with that name.
    view = (View) finder.findOptionalView(source, R.id.toolbar_title, null);
    ((BaseActivity) target).tvTitle = (StyledTextView) finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    ((BaseActivity) target).tvTitle = null;
  }
}
