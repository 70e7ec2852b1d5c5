/*
 * Loads a survey by the id in the launching intent, styles the screen from the app design and
 * submits the user's answers. The design is fetched first, and every design callback then requests
 * the survey, so a failed design load does not block it. The loaded survey is kept in a field.
 * When the send button is pressed, that survey is sent with the logged user.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

public class AnswerSurveyPresenter extends Presenter<AnswerSurveyPresenter.MVPView, AnswerSurveyPresenter.Navigator> {

	Context context;
	SurveyRepository surveyRepository;
	UserRepository userRepository;

	/**
	 * Only a successful survey load sets this field, so it stays null until then, and
	 * onSendButtonClicked sends whatever it holds.
	 */
	Survey survey;
	ResolveColor resolveColor;

	public AnswerSurveyPresenter(
			Context context, SurveyRepository surveyRepository, UserRepository userRepository, ResolveColor resolveColor) {

		this.context = context;
		this.surveyRepository = surveyRepository;
		this.userRepository = userRepository;
		this.resolveColor = resolveColor;
	}

	@Override
	public void initialize() {

	}

	public void onExtrasReceived(Intent intent) {
		// A missing extra yields 0, and that 0 is then requested as the survey id.
		final long id = intent.getLongExtra("surveyId", 0);

		userRepository.getDesign(new GetDesign.Listener() {
			@Override
			public void onSuccess(Design design) {
				// The survey is requested before the styling calls, so a failure in them cannot
				// stop the load.
				requestSurveyById(id);

				if (design.hasHeaderFontName()) view.showTitleFont(design.getHeaderFontName());
				if (design.hasHeaderColor()) view.setTitleLabelColor(resolveColor.resolveColor(design.getHeaderColor()));
				if (design.hasButtonBackgroundColor()) view.setButtonsColor(resolveColor.resolveColor(design.getButtonsBackgroundColor()));
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());

				requestSurveyById(id);
			}

			@Override
			public void onNoInternetAvailable() {
				requestSurveyById(id);

				// Here the survey is requested before the error is shown, the reverse of the order
				// in onError.
				view.showError(context.getString(R.string.no_internet));
			}
		});
	}

	private void requestSurveyById(final long id) {
		surveyRepository.getSurveyById(id, new GetSurveyById.Listener() {
			@Override
			public void onSuccess(Survey survey) {
				AnswerSurveyPresenter.this.survey = survey;
				view.showSurvey(survey);
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
			}

			@Override
			public void onNoInternetAvailable() {
				view.showError(context.getString(R.string.no_internet));
			}
		});
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void destroy() {

	}

	public void onSendButtonClicked() {
		// Both insert callbacks hide this indicator after showing their result.
		view.showLoading();

		User user = userRepository.getLoggedUser();

		surveyRepository.insertSurvey(user, survey, new InsertSurvey.Listener() {
			@Override
			public void onSuccess(Survey survey) {
				view.showSuccess(survey);
				view.hideLoading();
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
				view.hideLoading();
			}
		});
	}

	public interface MVPView extends AbsMVPView {
		void showLoading();

		void hideLoading();

		void showTitleFont(String fontName);

		void setTitleLabelColor(int color);

		void setButtonsColor(int buttonsColor);

		void showError(String message);

		void showSurvey(Survey survey);

		void showSuccess(Survey survey);
	}


	/**
	 * This presenter makes no navigation calls, so the contract is empty.
	 */
	public interface Navigator extends AbsNavigator {
	}
}
