/*
 * Retrofit interface for coupons and points: it lists an app's coupons, trades points for a
 * voucher and redeems a coupon code, all as form-encoded POSTs.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.AddPointsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.CouponsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.ExchangePointVouchersApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CouponsService {
    @FormUrlEncoded
    @POST("cupones-json/")
    Call<CouponsApiResponse> getCoupons(@Field("idApp") long idApp);

    /**
     * Posts to the same path as getCoupons but yields the raw body as a String, which needs the
     * Retrofit instance to have a converter that can produce String.
     */
    @FormUrlEncoded
    @POST("cupones-json/")
    Call<String> getCouponsAsString(@Field("idApp") long idApp);

    /**
     * Sends the account password with the points count; points is an int and goes out as its
     * decimal text.
     */
    @FormUrlEncoded
    @POST("canjear-puntos/")
    Call<ExchangePointVouchersApiResponse> exchangePoints(@Field("codigoencriptado") String encryptedCode,
                                                          @Field("password") String password,
                                                          @Field("puntos") int points);

    /**
     * Redeems a coupon code against the account named by the encrypted code.
     */
    @FormUrlEncoded
    @POST("canjear-codigo/")
    Call<AddPointsApiResponse> addPoints(@Field("codigoencriptado") String encryptedCode,
                                            @Field("codigo") String couponCode);
}
