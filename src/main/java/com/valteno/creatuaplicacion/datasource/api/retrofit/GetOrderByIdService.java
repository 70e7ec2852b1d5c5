/*
 * Fetches one order by id, sent as a string field, reusing the response type returned when an
 * order is created.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetOrderByIdService {
    @FormUrlEncoded
    @POST("get-pedido/")
    Call<CreateOrderApiResponse> getOrderById(@Field("idPedido") String orderId);
}
