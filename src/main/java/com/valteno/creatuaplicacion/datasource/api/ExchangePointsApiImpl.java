/*
 * Exchanges points for vouchers against ROOT_URL and reports the vouchers together with the points
 * left. exchangePoints builds a fresh Retrofit client per call, encrypts the request's user with
 * the current time and sends the code and the point count. onResponse parses both the voucher list
 * and the remaining count from the same body and hands them to the listener saved by the latest
 * call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.ExchangePointVouchersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of ExchangePoints use case.
 *
 * @see ExchangePoints
 */
public class ExchangePointsApiImpl implements ExchangePoints, Callback<ExchangePointVouchersApiResponse> {

    /**
     * Starts as a no-op so callbacks are always safe; a null listener passed to exchangePoints
     * leaves the current one unchanged.
     */
    Listener listener = new NullListener();

    @Override
    public void exchangePoints(ExchangePointsRequest request, final Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        CouponsService service = retrofit.create(CouponsService.class);
        // The user is encrypted with the current time in milliseconds, so each request carries a
        // freshly computed value.
        String encryptedStr = new UserPlusDateRequestParams(request.getUser(), System.currentTimeMillis()).encrypt();
        // The point count goes out as an int taken from getNumberOfPointsAsInt, next to the
        // encrypted user and the code.
        Call<ExchangePointVouchersApiResponse> add = service.exchangePoints(encryptedStr, request.getCode(), request.getNumberOfPointsAsInt());

        add.enqueue(this);
    }

    private String getEndPoint() {
        return BuildConfig.ROOT_URL;
    }

    @Override
    public void onResponse(Call<ExchangePointVouchersApiResponse> call, Response<ExchangePointVouchersApiResponse> response) {

        // On success the listener gets both the parsed voucher list and the remaining point count,
        // read from the same body.
        if (response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parsePointsVouchers(), response.body().parsePointCount());
        } else if (response.body() != null) {
            // An unsuccessful body forwards its error message; a missing body, as after a non-2xx
            // status, falls to the fixed message below.
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Response body was empty"));
        }
    }

    @Override
    public void onFailure(Call<ExchangePointVouchersApiResponse> call, Throwable t) {
        // All failures, network ones included, are wrapped and reported through onError.
        listener.onError(new Exception((t)));
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<PointsVoucher> user, int numberOfPointsLeft) {

        }

        @Override
        public void onError(Exception error) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
