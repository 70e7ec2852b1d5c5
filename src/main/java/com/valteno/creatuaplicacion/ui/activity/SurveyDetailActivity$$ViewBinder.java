/*
 * Puts the survey detail screen's views into the activity's fields and sends taps on the image and
 * the answer button to the activity's handler methods. bind finds each required view by id inside
 * the source, casts it to the field's type and stores it on the target. unbind sets the same
 * fields back to null so the activity no longer holds those views. The quoted strings only
 * describe the field or method in the error raised when a view is missing or has the wrong type.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class SurveyDetailActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.SurveyDetailActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so the fields that BaseActivity declares are filled before this
    // screen's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.survey_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.survey_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.survey_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.survey_detail_tv_text, "field 'tvText'");
    // This one lookup serves both the ivImage field and its click handler, so the same view object
    // gets the listener.
    view = finder.findRequiredView(source, R.id.survey_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.survey_detail_iv_image, "field 'ivImage'");
    // Butter Knife's debouncing listener ignores rapid repeat taps, so a double tap does not call
    // onClickImage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.survey_detail_btn_answer_now, "field 'btnAnswerNow' and method 'onClickAnswerNow'");
    target.btnAnswerNow = finder.castView(view, R.id.survey_detail_btn_answer_now, "field 'btnAnswerNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAnswerNow(p0);
      }
    });
    // rootView and vStripe are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.survey_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.survey_detail_v_stripe, "field 'vStripe'");
    target.vStripe = view;
    view = finder.findRequiredView(source, R.id.survey_detail_tv_expiration, "field 'tvExpiration'");
    target.tvExpiration = finder.castView(view, R.id.survey_detail_tv_expiration, "field 'tvExpiration'");
  }

  @Override public void unbind(T target) {
    // The base fields are cleared first, and then this screen's seven fields.
    super.unbind(target);

    target.tvTitle = null;
    target.tvText = null;
    target.ivImage = null;
    target.btnAnswerNow = null;
    target.rootView = null;
    target.vStripe = null;
    target.tvExpiration = null;
  }
}
