/*
 * Binds NumericQuestionRenderer's title TextView and response EditText from the row by id and
 * stores them on the target; unbind clears both. No click handler is wired here, because the
 * renderer attaches its own listeners in render.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class NumericQuestionRenderer$$ViewBinder<T extends NumericQuestionRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.numeric_question_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.numeric_question_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.numeric_question_et_response, "field 'etResponse'");
    target.etResponse = finder.castView(view, R.id.numeric_question_et_response, "field 'etResponse'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etResponse = null;
  }
}
