/*
 * Places an order for a logged-in user by posting the encrypted code, notes, a product count and
 * one form field per product entry.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {
    /**
     * Each map entry becomes its own form field; numproductos goes separately, so the caller keeps
     * it matched to the map.
     */
    @FormUrlEncoded
    @POST("nuevo-pedido-json-login/")
    Call<CreateOrderApiResponse> createUsingMap(
                                        @Field("codigoencriptado") String encryptedCode,
                                        @Field("observaciones") String observations,
                                        @Field("numproductos") int numberOfProducts,
                                        @FieldMap Map<String, Long> products);


}
