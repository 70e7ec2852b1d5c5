/*
 * Connects AnswerSurveyActivity's view fields and click handlers to its inflated layout. The
 * parent binder fills the toolbar views first. bind then finds each required view by id, casts it
 * to the field's type and stores it on the activity, and gives two of the views click listeners
 * that forward to the activity. unbind clears the same four fields after the parent clears its
 * own.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.ObservableRecyclerView;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import es.voghdev.progressbuttonview.ProgressButtonView;

public class AnswerSurveyActivity$$ViewBinder<T extends AnswerSurveyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so the toolbar fields are already bound when the survey views are
    // looked up.
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.answer_survey_recyclerView, "field 'recyclerView'");
    target.recyclerView = (ObservableRecyclerView) finder.castView(view, R.id.answer_survey_recyclerView, "field 'recyclerView'");
    // findRequiredView fails when the id is missing from the layout, so every view bound here must
    // exist in activity_answer_survey.
    view = (View) finder.findRequiredView(source, R.id.answer_survey_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = (ProgressButtonView) finder.castView(view, R.id.answer_survey_btn_send, "field 'btnSend'");
    // The debouncing listener drops rapid repeat taps, so one tap on the send button reaches the
    // presenter once through onClickSend.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSend(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.answer_survey_tv_title, "field 'tvSurveyTitle'");
    target.tvSurveyTitle = (StyledTextView) finder.castView(view, R.id.answer_survey_tv_title, "field 'tvSurveyTitle'");
    view = (View) finder.findRequiredView(source, R.id.answer_survey_rootView, "field 'rootView' and method 'onClickRootView'");
    // rootView is stored as a plain View, so it needs no cast.
    target.rootView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickRootView(p0);
        }
      });
  }

  /**
   * Fields are nulled so the binder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.btnSend = null;
    target.tvSurveyTitle = null;
    target.rootView = null;
  }
}
