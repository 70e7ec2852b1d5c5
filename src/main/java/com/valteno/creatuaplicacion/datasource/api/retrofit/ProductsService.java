/*
 * Retrofit interface that posts the app id to fetch either a flat product list or products grouped
 * by family.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.FamiliesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.ProductsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductsService {
    @FormUrlEncoded
    @POST("productos-all-json/")
    Call<ProductsApiResponse> getProducts(@Field("idApp") long idApp);

    /**
     * Hits a different path than getProducts and returns FamiliesApiResponse, so results come
     * grouped per family.
     */
    @FormUrlEncoded
    @POST("productos-json/")
    Call<FamiliesApiResponse> getProductsByFamily(@Field("idApp") long idApp);
}
