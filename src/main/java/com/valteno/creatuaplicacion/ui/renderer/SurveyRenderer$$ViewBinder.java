/*
 * Connects a SurveyRenderer's name, price and image fields to required views found by id in the
 * source row, casting each to its field's type. The root view is looked up only so its clicks can
 * be forwarded through a debouncing listener to onClickRootView. Because it has no field, unbind
 * clears just the other three.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class SurveyRenderer$$ViewBinder<T extends SurveyRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.survey_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.survey_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.survey_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.survey_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.survey_iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.survey_iv_image, "field 'ivImage'");
    // The lookup is required, so a row without survey_rootView fails binding even though no field
    // keeps it.
    view = finder.findRequiredView(source, R.id.survey_rootView, "method 'onClickRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.ivImage = null;
  }
}
