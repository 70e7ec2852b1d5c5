/*
 * Puts the comments screen's list, empty-state label and root view into UserCommentsActivity after
 * the base binder has run, and unbind nulls those three fields again. A missing id or a wrong view
 * type fails with the quoted field name.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class UserCommentsActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The empty-case label uses a comments-specific id, while the list and root share generic ids
    // with other screens.
    view = finder.findRequiredView(source, R.id.user_comments_tv_empty_case, "field 'tvEmptyCase'");
    target.tvEmptyCase = finder.castView(view, R.id.user_comments_tv_empty_case, "field 'tvEmptyCase'");
    // rootView stays an uncast View because that is how the field is declared.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.rootView = null;
  }
}
