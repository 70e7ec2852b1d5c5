/*
 * Retrofit interface for surveys: lists unread surveys, lists a user's surveys, submits answers
 * and counts unread surveys, each as a form-encoded POST.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.InsertSurveyApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.NumberOfSurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.SurveysApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SurveysService {
    @FormUrlEncoded
    @POST("encuestas-sin-leer/")
    Call<SurveysApiResponse> getSurveys(@Field("idApp") long idApp);

    /**
     * Sends both app id and encrypted code, so results are scoped to one user within one app.
     */
    @FormUrlEncoded
    @POST("mis-encuestas/")
    Call<SurveysApiResponse> getUserSurveys(@Field("idApp") long idApp, @Field("codigoencriptado") String encriptedCode);

    /**
     * Here idApp is a String, unlike the long used elsewhere; each questionsMap entry becomes its
     * own form field beside idencuesta.
     */
    @FormUrlEncoded
    @POST("responder-encuesta/")
    Call<InsertSurveyApiResponse> insertSurvey(@Field("idApp") String idApp,
                                               @Field("idencuesta") long surveyId,
                                               @Field("codigoencriptado") String encriptedCode,
                                               @FieldMap Map<String, String> questionsMap);
    /**
     * Returns only a count, from a path separate from getSurveys.
     */
    @FormUrlEncoded
    @POST("numero-encuestas/")
    Call<NumberOfSurveysApiResponse> getNumberOfUnreadSurveys(@Field("idApp") long idApp);
}
