/*
 * Binds the news detail layout's views onto a NewsDetailActivity. bind looks up each required view
 * by ID in source, casts it to the field's type and stores it, and wires the image's click to
 * onClickImage. unbind clears the same five fields. The base binder runs first in both methods, so
 * the inherited fields are handled before these.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
public class NewsDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.NewsDetailActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the ID is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.news_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.news_detail_iv_image, "field 'ivImage'");
    // Debounced so that a rapid second tap on the image is ignored rather than calling
    // onClickImage twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickImage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.news_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.news_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.news_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.news_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.news_detail_tv_published_at, "field 'tvPublishedAt'");
    target.tvPublishedAt = finder.castView(view, R.id.news_detail_tv_published_at, "field 'tvPublishedAt'");
    view = finder.findRequiredView(source, R.id.news_detail_rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvPublishedAt = null;
    target.rootView = null;
  }
}
