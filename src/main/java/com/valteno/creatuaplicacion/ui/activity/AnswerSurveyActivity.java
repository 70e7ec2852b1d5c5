/*
 * Shows a survey's questions in a list and sends the answers through AnswerSurveyPresenter. The
 * activity acts as the presenter's view and navigator, and the presenter pushes the survey,
 * colors, font, loading state and result back through the MVPView methods. The survey title above
 * the list shrinks away on scroll-down and grows back at the top. A collapsed flag shared by the
 * scroll callbacks and animation listeners keeps the shrink animation from restarting. A
 * successful send shows a dialog that closes the activity.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.animation.EndAnimationListener;
import com.valteno.creatuaplicacion.ui.animation.StartAnimationListener;
import com.valteno.creatuaplicacion.ui.presenter.AnswerSurveyPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;
import com.valteno.creatuaplicacion.ui.view.ObservableRecyclerView;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.util.ArrayList;

/**
 * Implements the presenter's view and navigator contracts and receives row clicks from the list
 * renderers.
 */
public class AnswerSurveyActivity extends BaseActivity
    implements AnswerSurveyPresenter.MVPView,
    AnswerSurveyPresenter.Navigator,
    ListEntityRenderer.OnRowClicked {

  @Bind(R.id.answer_survey_recyclerView) ObservableRecyclerView recyclerView;
  @Bind(R.id.answer_survey_btn_send) ProgressButtonView btnSend;
  @Bind(R.id.answer_survey_tv_title) StyledTextView tvSurveyTitle;
  @Bind(R.id.answer_survey_rootView) View rootView;

  /**
   * Backs the question list; its rows are rebuilt by showSurvey.
   */
  RVRendererAdapter<ListEntity> adapter;
  AnswerSurveyPresenter presenter;
  /**
   * Holds the latest title animation so onDestroy can cancel it.
   */
  Animation rvAnimation;
  /**
   * True once a collapse animation has started, and false again after the expand animation ends;
   * it is read and written only through the synchronized accessors.
   */
  boolean collapsed = false;
  /**
   * Kept so onDestroy can cancel the success dialog.
   */
  AlertDialog dialog;
  ShowError showError;

  @OnClick(R.id.answer_survey_rootView) public void onClickRootView(View view) {
    handleRootViewClick(view);
  }

  @OnClick(R.id.answer_survey_btn_send) public void onClickSend(View view) {
    handleSendClick(view);
  }

  /**
   * super.onCreate sets the layout and binds the views, so rootView and recyclerView are non-null
   * from here on.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    SurveyRepository surveyRepository = MainModule.getSurveyRepository();
    showError = new ShowErrorRedSnackbarImpl(rootView);
    // The view and navigator are set before initialize and onExtrasReceived, so the presenter can
    // call back into this activity during those calls.
    presenter =
        new AnswerSurveyPresenter(this, surveyRepository, userRepository, new ResolveColorAndroidImpl());
    presenter.setView(this);
    presenter.setNavigator(this);
    // The list starts empty and is filled later by showSurvey.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this),
        new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    configureRecyclerViewAnimations();
    // Extras are passed only after initialize, with the list and its animations already in place.
    presenter.initialize();
    presenter.onExtrasReceived(getIntent());
  }

  @Override public int getLayoutId() {
    return R.layout.activity_answer_survey;
  }

  /**
   * Only scrolling to the top and scrolling down do anything; the other listener callbacks are
   * left empty.
   */
  private void configureRecyclerViewAnimations() {
    recyclerView.setListener(new ObservableRecyclerView.Listener() {
      @Override public void onScrolledToTop() {
        rvAnimation = AnimationUtils.loadAnimation(AnswerSurveyActivity.this, R.anim.scale_animation_in);
        // A repeat count of 1 plays the scale animation twice in total.
        rvAnimation.setRepeatCount(1);
        rvAnimation.setAnimationListener(new StartAnimationListener() {
          @Override public void onAnimationStart(Animation animation) {
            tvSurveyTitle.setVisibility(View.VISIBLE);
          }

          @Override public void onAnimationEnd(Animation animation) {
            // Clearing the flag at the end of the expand lets the next scroll-down collapse the
            // title again.
            setCollapsedThreadSafely(false);
          }
        });

        tvSurveyTitle.startAnimation(rvAnimation);
      }

      @Override public void onScrolledToBottom() {
        // Empty
      }

      @Override public void onStopScrolling() {
        // Empty
      }

      @Override public void onScrollUp(int dx, int dy) {
        // Empty
      }

      @Override public void onScrollDown(int dx, int dy) {
        // The guard stops every scroll-down event after the first from reloading and restarting
        // the collapse.
        if (!isCollapsed()) {
          rvAnimation = AnimationUtils.loadAnimation(AnswerSurveyActivity.this, R.anim.scale_animation_out);
          rvAnimation.setAnimationListener(new EndAnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
              // The flag is set when the animation starts, not when it ends, so scroll events that
              // arrive during the animation already see the title as collapsed.
              setCollapsedThreadSafely(true);
            }

            @Override public void onAnimationEnd(Animation animation) {
              // GONE removes the title from the layout, so the list takes its space once the
              // animation finishes.
              tvSurveyTitle.setVisibility(View.GONE);
            }
          });
          rvAnimation.setRepeatCount(1);
          tvSurveyTitle.startAnimation(rvAnimation);
        }
      }
    });
  }

  /**
   * Cancels any running title animation and any open success dialog, then drops the dialog
   * reference.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (rvAnimation != null) {
      rvAnimation.cancel();
    }
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  /**
   * Both accessors lock on the activity instance, so a reader never sees a stale collapsed value.
   */
  protected synchronized boolean isCollapsed() {
    return collapsed;
  }

  protected synchronized void setCollapsedThreadSafely(boolean isCollapsed) {
    collapsed = isCollapsed;
  }

  /**
   * LinkMovementMethod makes links in the survey description clickable.
   */
  @Override public void showSurvey(Survey survey) {
    tvSurveyTitle.setText(survey.getDescription());
    tvSurveyTitle.setMovementMethod(LinkMovementMethod.getInstance());
    // The list is cleared first, so calling this again replaces the rows instead of adding to
    // them.
    adapter.clear();
    for (Question question : survey.getQuestions()) {
      // A text question maps to a text row and a numeric question to a numeric row; any other type
      // becomes a choice row. For example, questions of type text, numeric and choice give three
      // rows in that order.
      if (question.isTypeText()) {
        adapter.add(new TextQuestionListEntity(question));
      } else if (question.isTypeNumeric()) {
        adapter.add(new NumericQuestionListEntity(question));
      } else {
        adapter.add(new ChoiceQuestionListEntity(question));
      }
    }
    // A single notify after all the adds redraws the list once.
    adapter.notifyDataSetChanged();
  }

  @Override public void onRowBackgroundClicked(ListEntity item) {
    // Empty
  }

  @Override public void onWidget1Clicked(ListEntity item) {
    // Empty
  }

  @Override public void onWidget2Clicked(ListEntity item) {
    if (item instanceof NumericQuestionListEntity) {
      Question question = ((NumericQuestionListEntity) item).getQuestion();
    }
  }

  @Override public void onWidget3Clicked(ListEntity item) {
    if (item instanceof TextQuestionListEntity) {
      Question question = ((TextQuestionListEntity) item).getQuestion();
    }
  }

  @Override public void onWidget4Clicked(ListEntity item) {
    if (item instanceof ChoiceQuestionListEntity) {
      Question question = ((ChoiceQuestionListEntity) item).getQuestion();
    }
  }

  /**
   * This callback and a tap on the root view both close the soft keyboard.
   */
  @Override public void onWidget5Clicked(ListEntity item) {
    UIUtils.hideSoftKeyboard(this, rootView);
  }

  /**
   * The presenter decides whether the answers can be sent and reports back through showLoading,
   * showSuccess or showError.
   */
  protected void handleSendClick(View view) {
    presenter.onSendButtonClicked();
  }

  protected void handleRootViewClick(View view) {
    UIUtils.hideSoftKeyboard(this, rootView);
  }

  @Override public void showSuccess(Survey survey) {
    // If the activity is already closing, no dialog is shown, so none is attached to a window that
    // is going away.
    boolean isFinishing = isFinishing();
    if (!isFinishing) {
      // The OK button and a cancel, such as a back press, both finish the activity.
      dialog = new AlertDialog.Builder(this).setTitle(R.string.thanks_for_reply)
          .setMessage(R.string.answer_registered)
          .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              finish(); // Closes this activity when the user clicks the OK button
            }
          })
          .setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
              finish(); // Closes this activity when the dialog is cancelled
            }
          })
          .create();
      dialog.show();
    }
  }

  @Override protected String getToolbarTitle() {
    return getString(R.string.survey);
  }

  @Override public void showError(String errorMessage) {
    showError.showError(errorMessage);
  }

  /**
   * The same color is applied to the toolbar title and the survey title.
   */
  @Override public void setTitleLabelColor(int resolvedColor) {
    setToolbarTextColor(resolvedColor);
    tvSurveyTitle.setTextColor(resolvedColor);
  }

  @Override public void showTitleFont(String headerFontName) {
    tvSurveyTitle.setFont(headerFontName);
  }

  /**
   * The send button takes the presenter's button color; showLoading and hideLoading switch its
   * progress state.
   */
  @Override public void setButtonsColor(int resolvedColor) {
    btnSend.setBackgroundColor(resolvedColor);
  }

  @Override public void showLoading() {
    btnSend.showLoading();
  }

  @Override public void hideLoading() {
    btnSend.hideLoading();
  }

  /**
   * Broadcasts that the given survey has been read.
   */
  private void notifySurveyHasBeenRead(Survey survey) {
    Intent i = new Intent();
    // The survey id goes in the "surveyId" extra, and the action string identifies the event for
    // any receiver registered for it.
    i.putExtra("surveyId", survey.getId());
    i.setAction("com.valteno.creatuaplicacion.tiresur.READ_SURVEY");
    sendBroadcast(i);
  }
}
