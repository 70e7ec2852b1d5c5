/*
 * Declares one Retrofit call that posts the app id as a form field and returns the app's opening
 * schedules.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.SchedulesApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SchedulesService {
    @FormUrlEncoded
    @POST("horarios-json/")
    Call<SchedulesApiResponse> getHorarios(@Field("idApp") long idApp);
}
