/*
 * Retrofit interface that posts the app id to fetch events, either parsed into EventsApiResponse
 * or as raw text.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.EventsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EventsService {

    @FormUrlEncoded
    @POST("eventos-json/")
    Call<EventsApiResponse> getEvents(@Field("idApp") long idApp);

    /**
     * Same path and field as getEvents; the String result needs a String-capable converter.
     */
    @FormUrlEncoded
    @POST("eventos-json/")
    Call<String> getEventsAsString(@Field("idApp") long idApp);
}
