/*
 * Declares one Retrofit call that posts the app id as a form field and returns the app's template
 * number.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.TemplateApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TemplateService {
    @FormUrlEncoded
    @POST("plantilla-json/")
    Call<TemplateApiResponse> getPlantilla(@Field("idApp") long idApp);
}
