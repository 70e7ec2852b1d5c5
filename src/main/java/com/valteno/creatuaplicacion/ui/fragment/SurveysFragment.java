package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.SurveyDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.SurveysPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the logged user's surveys; the presenter opens the register screen when nobody is logged
 * in and reloads the list on every resume.
 */
public class SurveysFragment extends RecyclerFragment implements SurveysPresenter.MVPView, SurveysPresenter.Navigator {

    SurveysPresenter presenter;
    SurveyRepository surveyRepository;
    UserRepository userRepository;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        surveyRepository = MainModule.getSurveyRepository();
        // The repository gets the application context, so whatever it keeps holds no activity.
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

        // The view and navigator are set before initialize, since it may launch the register
        // screen at once.
        presenter = new SurveysPresenter(getContext(), surveyRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    /**
     * The surveys are loaded by presenter.resume, so they are asked for again each time the
     * screen comes back, for instance after answering one.
     */
    @Override public void onResume() {
        super.onResume();
        // This comes after super.onResume, so the fragment is already resumed when the presenter
        // shows data or launches screens.
        presenter.resume();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on unfiltered, not only the register one.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void showSurveys(List<Survey> surveys) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (Survey survey : surveys) {
            listEntities.add(new SurveyListEntity(survey));
        }
        populateList(listEntities);
    }

    /**
     * Each row holds the design only weakly, so the list does not keep it alive by itself.
     */
    @Override public void showSurveysUsingDesign(List<Survey> surveys, Design design) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (Survey survey : surveys) {
            // Each row gets a new WeakReference to the same design. A row may find it cleared once
            // nothing else holds the design.
            listEntities.add(new SurveyListEntity(survey, new WeakReference<>(design)));
        }
        populateList(listEntities);
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // Only SurveyListEntity rows are built here, so the cast holds.
        Survey survey = ((SurveyListEntity) item).getSurvey();
        presenter.onSurveyClicked(survey);
    }

    /**
     * Survey rows have no widget actions, so taps on widgets 1 to 5 do nothing.
     */
    @Override public void onWidget1Clicked(ListEntity item) {
    }

    @Override public void onWidget2Clicked(ListEntity item) {
    }

    @Override public void onWidget3Clicked(ListEntity item) {
    }

    @Override public void onWidget4Clicked(ListEntity item) {
    }

    @Override public void onWidget5Clicked(ListEntity item) {
    }

    /**
     * Started from this fragment, so the result (request code 52) comes back to its
     * onActivityResult and on to the presenter.
     */
    @Override public void launchRegistrationScreen() {
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        startActivityForResult(intent, CT.REQUEST_CODE_REGISTER);
        // This is called right after startActivityForResult because the override applies only to
        // the pending transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override public void notifyLoginCanceledToParentScreen() {
        // instanceof is false for null too. So when the fragment is detached or hosted by another
        // activity, the cancel is dropped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onChildLoginCanceled();
        }
    }

    /**
     * SurveyDetailActivity reads the id under the "surveyId" key.
     */
    @Override public void navigateToSurveyDetail(Survey survey) {
        Intent intent = new Intent(getContext(), SurveyDetailActivity.class);
        intent.putExtra("surveyId", survey.getId());
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
