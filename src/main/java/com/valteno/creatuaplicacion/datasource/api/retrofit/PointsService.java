/*
 * Retrofit interface that reads, exchanges or adds points for a user identified only by the
 * encrypted code.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetPointVouchersApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PointsService {
    @FormUrlEncoded
    @POST("get-puntos/")
    Call<GetPointVouchersApiResponse> get(@Field("codigoencriptado") String encryptedCode);

    /**
     * Shares its path with CouponsService.exchangePoints but sends only the code and reads
     * GetPointVouchersApiResponse.
     */
    @FormUrlEncoded
    @POST("canjear-puntos/")
    Call<GetPointVouchersApiResponse> exchange(@Field("codigoencriptado") String encryptedCode);

    /**
     * Shares its path with CouponsService.addPoints but sends no coupon code.
     */
    @FormUrlEncoded
    @POST("canjear-codigo/")
    Call<GetPointVouchersApiResponse> add(@Field("codigoencriptado") String encryptedCode);
}
