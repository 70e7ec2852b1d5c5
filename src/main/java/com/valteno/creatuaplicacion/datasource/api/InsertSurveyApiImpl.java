/*
 * Submits a user's answers to a survey and reports the result to a listener. insertSurvey flattens
 * the survey's questions into numbered answer fields through generateQuestionsMap. If a user is
 * given, it encrypts that user with the current time. It then enqueues the request with this
 * object as the callback. onResponse and onFailure pass the parsed survey or an Exception to the
 * listener held in the listener field, which defaults to a no-op.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.InsertSurveyApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertSurveyApiImpl implements InsertSurvey,
    Callback<InsertSurveyApiResponse> {

  private static final String ENDPOINT = "https://admin.appbackend.example/peticiones/";
  /**
   * Default no-op listener. It is replaced only by a non-null argument to insertSurvey.
   */
  InsertSurvey.Listener listener = new InsertSurveyApiImpl.NullListener();

  @Override
  public void insertSurvey(User u, Survey survey, Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    // No interceptor is added, so the client built here uses the OkHttp defaults.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(getEndPoint())
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient.build())
        .build();

    SurveysService surveysService = retrofit.create(SurveysService.class);
    String userInfo;
    // A null user yields an empty userInfo string instead of an encrypted value.
    if (u != null) {
      userInfo = new UserPlusDateRequestParams(u, System.currentTimeMillis()).encrypt();
    } else {
      userInfo = "";
    }
    // %d formats the parent id as a decimal string, for example 42 becomes "42". It requires an
    // integral value.
    String appId = String.format("%d", survey.getParentId());
    Map<String, String> data = generateQuestionsMap(survey);
    // The app id, the survey id, the user info and the answers map are sent together in one
    // request.
    Call<InsertSurveyApiResponse> call = surveysService.insertSurvey(appId, survey.getId(), userInfo, data);
    call.enqueue(this);
  }

  /**
   * Keys are numbered from 1 in question order, so the first question is stored under "respuesta1"
   * and the third under "respuesta3". Choice questions send their selected option number, numeric
   * questions send their value, and all others send their text. An empty question list yields an
   * empty map.
   */
  private Map<String, String> generateQuestionsMap(Survey survey) {
    Map<String, String> surveyAsMap = new HashMap<>();
    for (int i = 0; i < survey.getQuestions().size(); i++) {
      Question question = survey.getQuestions().get(i);
      String key = String.format("respuesta%d", i + 1);
      if (question.isTypeChoice()) {
        surveyAsMap.put(key, Integer.toString(question.getOption()));
      } else {
        if (question.isTypeNumeric()) {
          surveyAsMap.put(key, Integer.toString(question.getValue()));
        } else {
          surveyAsMap.put(key, question.getText());
        }
      }
    }
    return surveyAsMap;
  }

  @Override public void onResponse(Call<InsertSurveyApiResponse> call,
      Response<InsertSurveyApiResponse> response) {
    // Success needs a parsed body that reports success; parseSurvey then supplies the survey given
    // to the listener.
    if (response.body() != null && response.body().isSuccessful()) {
      listener.onSuccess(response.body().parseSurvey());
    } else {
      if (response.body() != null) {
        listener.onError(new Exception(response.body().getErrorMessage()));
      } else {
        listener.onError(new Exception("Response body was empty"));
      }
    }
  }

  @Override public void onFailure(Call<InsertSurveyApiResponse> call, Throwable t) {
    // Network and conversion failures reach the listener wrapped, with the original throwable as
    // the cause.
    listener.onError(new Exception(t));
  }

  /**
   * Overridable hook for the base URL used by insertSurvey.
   */
  protected String getEndPoint() {
    return ENDPOINT;
  }


  /**
   * No-op listener used until a real one is supplied.
   */
  private class NullListener implements Listener {

    @Override public void onSuccess(Survey user) {
    }

    @Override public void onError(Exception e) {
    }
  }
}
