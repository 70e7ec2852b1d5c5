/*
 * Declares one Retrofit call that posts the app id as a form field and returns the app's news
 * items.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.NewsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsService {
    @FormUrlEncoded
    @POST("noticias-json/")
    Call<NewsApiResponse> getNews(@Field("idApp") long idApp);
}
