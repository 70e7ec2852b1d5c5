/*
 * Declares one Retrofit call that posts the app id as a form field and returns the app's pictures.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.PicturesApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PicturesService {
    @FormUrlEncoded
    @POST("imagenes-json/")
    Call<PicturesApiResponse> getImagenes(@Field("idApp") long idApp);
}
