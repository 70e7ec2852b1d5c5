/*
 * Declares one Retrofit call that posts the app id as a form field and returns the company's
 * details.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetCompanyApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CompanyService {
    @FormUrlEncoded
    @POST("datos-personales-json/")
    Call<GetCompanyApiResponse> getCompany(@Field("idApp") long idApp);
}
