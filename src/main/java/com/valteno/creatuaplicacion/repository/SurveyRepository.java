/*
 * Fronts the survey use cases by passing each call to an injected data source and relaying its
 * listener callbacks. It keeps the last fetched survey list in a static field that every instance
 * shares. getSurveys and getUserSurveys replace that list on success, while getSurveyById only
 * searches it, so a lookup finds nothing until one of those fetches has succeeded. Inserts and
 * pending counts pass straight through without touching the list.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNumberOfPendingSurveys;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;
import com.valteno.creatuaplicacion.usecase.get.GetSurveys;
import com.valteno.creatuaplicacion.usecase.get.GetUserSurveys;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

import java.util.ArrayList;
import java.util.List;

public class SurveyRepository implements GetSurveys, GetSurveyById, InsertSurvey, GetNumberOfPendingSurveys, GetUserSurveys {

    GetSurveys getSurveysApiDataSource;
    InsertSurvey insertSurveyApiDataSource;
    GetUserSurveys getUserSurveysDataSource;
    GetNumberOfPendingSurveys getNumberOfPendingSurveysApiDataSource;
    /**
     * Static, so a fetch through any instance changes what every instance's getSurveyById sees; it
     * starts empty, so lookups before the first successful fetch report not found.
     */
    static List<Survey> surveys = new ArrayList<>();

    /**
     * There is no GetSurveyById source to inject, because lookups are answered from the cached
     * list.
     */
    public SurveyRepository(GetSurveys getSurveys,
                               InsertSurvey insertSurvey,
                               GetUserSurveys getUserSurveys,
                               GetNumberOfPendingSurveys getNumberOfPendingSurveys) {
        this.getSurveysApiDataSource = getSurveys;
        this.insertSurveyApiDataSource = insertSurvey;
        this.getUserSurveysDataSource = getUserSurveys;
        this.getNumberOfPendingSurveysApiDataSource = getNumberOfPendingSurveys;
    }

    @Override
    public void getSurveyById(long id, GetSurveyById.Listener listener) {
        boolean found = false;
        // Stops at the first survey whose id matches, so with duplicate ids only the earliest in
        // the list is returned and onSuccess fires once.
        for (int i = 0; i < surveys.size() && !found; i++) {
            Survey survey = surveys.get(i);
            if (survey.getId() == id) {
                listener.onSuccess(survey);
                found = true;
            }
        }
        // An empty list, or one that lacks the id, ends here; no data source is consulted.
        if (! found) {
            listener.onError(new Exception("Survey not found: " + id));
        }
    }

    @Override
    public void getSurveys(final GetSurveys.Listener listener) {
        getSurveysApiDataSource.getSurveys(new GetSurveys.Listener() {
            @Override
            public void onSuccess(List<Survey> listSurveys) {
                // The whole list is replaced by reference rather than merged, so surveys missing
                // from this response can no longer be found by id.
                surveys = listSurveys;
                listener.onSuccess(listSurveys);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void insertSurvey(User user, Survey survey, InsertSurvey.Listener listener) {
        insertSurveyApiDataSource.insertSurvey(user, survey, new InsertSurvey.Listener() {
            @Override
            public void onSuccess(Survey survey) {
                // The survey returned by the data source, not the one passed in, is flagged as
                // read, saved and replied before the caller gets it; it is not added to the cached
                // list.
                survey.setRead(true);
                survey.setSaved(true);
                survey.setReplied(true);
                listener.onSuccess(survey);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void getNumberOfPendingSurveys(final GetNumberOfPendingSurveys.Listener listener) {

        // The count is not cached, so each call reaches the data source.
        getNumberOfPendingSurveysApiDataSource.getNumberOfPendingSurveys(new GetNumberOfPendingSurveys.Listener() {
            @Override
            public void onSuccess(int numberOfPendingSurveys) {
                listener.onSuccess(numberOfPendingSurveys);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getUserSurveys(User user, GetUserSurveys.Listener listener) {
        getUserSurveysDataSource.getUserSurveys(user, new GetUserSurveys.Listener() {

            @Override
            public void onSuccess(List<Survey> list) {
                // Overwrites the same shared list that getSurveys fills, so whichever fetch
                // succeeded last decides what getSurveyById can find.
                surveys = list;
                listener.onSuccess(list);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }
}
