/*
 * Connects a TextQuestionRenderer's title and response fields to required views found by id in the
 * source row, casting each to its field's type. unbind nulls both. No click handlers are attached
 * here.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class TextQuestionRenderer$$ViewBinder<T extends TextQuestionRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_question_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.text_question_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.text_question_et_response, "field 'etResponse'");
    target.etResponse = finder.castView(view, R.id.text_question_et_response, "field 'etResponse'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etResponse = null;
  }
}
