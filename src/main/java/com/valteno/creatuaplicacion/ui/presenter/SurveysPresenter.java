/*
 * Lists the logged user's surveys: initialize sends a user who is not logged in to the
 * registration screen, and each resume fetches the design and then the surveys, drawing them with
 * the design when it has a header colour. A register screen that returns anything but OK is
 * reported to the parent screen as a cancelled login, and clicking a survey opens its detail.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserSurveys;

import java.util.List;

public class SurveysPresenter extends Presenter<SurveysPresenter.MVPView, SurveysPresenter.Navigator> {

    //----------------------------------------------------------------------------------------------
    // VARIABLES                                                                                    |
    //----------------------------------------------------------------------------------------------
    Context context;
    SurveyRepository surveyRepository;
    UserRepository userRepository;

    //----------------------------------------------------------------------------------------------
    // METHODS                                                                                      |
    //----------------------------------------------------------------------------------------------

    public SurveysPresenter(Context context, SurveyRepository surveyRepository, UserRepository userRepository) {
        this.context = context;
        this.surveyRepository = surveyRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
        // Only starts registration; the survey request waits for resume.
        if (!userRepository.isUserLogged()) {
            navigator.launchRegistrationScreen();
        }
    }

    @Override
    public void resume() {
        // Runs on every resume, so returning to the screen reloads both the design and the list.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestSurveys(design);
            }

            @Override
            public void onError(Exception exception) {
                // A design failure is shown but does not block the list: surveys are still
                // requested without a design.
                view.showError(exception.getMessage());
                requestSurveys(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestSurveys(null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 52 is the request code of the register screen
        boolean isRegistrationDialog = requestCode == CT.REQUEST_CODE_REGISTER;
        // Only a non-OK result from the register screen counts as a cancelled login; an OK result
        // or another request code does nothing here.
        if (isRegistrationDialog && resultCode != Activity.RESULT_OK) {
            navigator.notifyLoginCanceledToParentScreen();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onDataRequested() {
    }

    protected void requestSurveys(final Design design) {
        // Surveys are requested for the repository's logged user at the time of the call.
        surveyRepository.getUserSurveys(userRepository.getLoggedUser(), new GetUserSurveys.Listener() {
            @Override
            public void onSuccess(List<Survey> obj) {

                // The design variant needs both a design and a header colour, so a design without
                // one falls back to the plain list.
                if (design != null && design.hasHeaderColor()) {
                    view.showSurveysUsingDesign(obj, design);
                } else {
                    view.showSurveys(obj);
                }
                // The list goes to the view first even when empty, then the empty state is toggled
                // from its size.
                if (obj.isEmpty()) {
                    view.showEmptyCase();
                } else {
                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception exception) {
                // Errors only show a message; the list already on screen is left as it was.
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onSurveyClicked(Survey survey) {
        // The clicked survey goes to the navigator unchanged.
        navigator.navigateToSurveyDetail(survey);
    }

    //----------------------------------------------------------------------------------------------
    // INTERFACES                                                                                   |
    //----------------------------------------------------------------------------------------------
    public interface MVPView extends AbsMVPView {
        void showSurveysUsingDesign(List<Survey> objs, Design design);

        void showSurveys(List<Survey> objs);

        void showError(String message);

        void showEmptyCase();

        void hideEmptyCase();
    }

    public interface Navigator extends AbsNavigator {
        void launchRegistrationScreen();

        void notifyLoginCanceledToParentScreen();

        void navigateToSurveyDetail(Survey survey);

    }
}
