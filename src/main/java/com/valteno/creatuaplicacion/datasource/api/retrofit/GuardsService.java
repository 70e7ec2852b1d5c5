/*
 * Declares one Retrofit call that posts the app id as a form field and returns the app's guard
 * listings.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GuardsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GuardsService {
    @FormUrlEncoded
    @POST("guardias-json/")
    Call<GuardsApiResponse> getGuards(@Field("idApp") long idApp);
}
