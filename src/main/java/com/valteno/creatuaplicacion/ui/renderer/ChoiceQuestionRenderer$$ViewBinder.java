/*
 * Binds a ChoiceQuestionRenderer to its row by resolving the title text view and the radio group
 * by id and casting them into the renderer's fields; unbind sets both back to null. No click
 * listeners are attached here, because the renderer installs its own while rendering.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class ChoiceQuestionRenderer$$ViewBinder<T extends ChoiceQuestionRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choice_question_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.choice_question_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.choice_question_rgrp_choices, "field 'rgrpChoices'");
    target.rgrpChoices = finder.castView(view, R.id.choice_question_rgrp_choices, "field 'rgrpChoices'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rgrpChoices = null;
  }
}
