/*
 * Declares one Retrofit call that posts the app id as a form field and returns the app's current
 * offers.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.OffersApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OffersService {
    @FormUrlEncoded
    @POST("ofertas-json/")
    Call<OffersApiResponse> getOfertas(@Field("idApp") long idApp);
}
