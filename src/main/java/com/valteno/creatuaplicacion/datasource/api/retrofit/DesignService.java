/*
 * Fetches the app's design by posting the app id plus an androidoios field whose platform string
 * the caller supplies.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.DesignApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DesignService {
    @FormUrlEncoded
    @POST("diseno-json/")
    Call<DesignApiResponse> getDesign(@Field("idApp") long idApp, @Field("androidoios") String os);
}
