/*
 * Only service here without form encoding or fields: a bare POST returning a greeting.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GreetingApiResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface GreetingService {
    @POST("hello-json/")
    Call<GreetingApiResponse> getGreeting();
}
