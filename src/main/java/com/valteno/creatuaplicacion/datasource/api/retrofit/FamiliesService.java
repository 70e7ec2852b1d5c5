/*
 * Declares one Retrofit call that posts the app id as a form field and returns the app's product
 * families.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.FamiliesApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FamiliesService {
    @FormUrlEncoded
    @POST("familias-json/")
    Call<FamiliesApiResponse> getFamilias(@Field("idApp") long idApp);
}
