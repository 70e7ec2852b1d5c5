/*
 * Sends a code and an encrypted user to the add-points endpoint under ROOT_URL and reports the
 * parsed voucher to a listener. addPoints builds a fresh OkHttp client and Retrofit instance for
 * every call, then enqueues the request with this object as its callback. The answer arrives after
 * addPoints has returned, and onResponse or onFailure passes it to the listener stored by the
 * latest addPoints call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.AddPointsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of AddPoints use case.
 *
 * @see AddPoints
 */
public class AddPointsApiImpl implements AddPoints, Callback<AddPointsApiResponse> {

    /**
     * Starts as a no-op so a callback never meets a null field; a null argument to addPoints keeps
     * whatever listener is already set, possibly one from an earlier call.
     */
    AddPoints.Listener listener = new NullListener();

    @Override
    public void addPoints(AddPointsRequest request, final Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        CouponsService loginService = retrofit.create(CouponsService.class);
        // The user is encrypted together with the current time in milliseconds, so this value is
        // recomputed on every call.
        String encryptedStr = new UserPlusDateRequestParams(request.getUser(), System.currentTimeMillis()).encrypt();
        Call<AddPointsApiResponse> add = loginService.addPoints(encryptedStr, request.getCode());

        add.enqueue(this);
    }

    private String getEndPoint() {
        return BuildConfig.ROOT_URL;
    }

    @Override
    public void onResponse(Call<AddPointsApiResponse> call, Response<AddPointsApiResponse> response) {

        // A body flagged successful yields the voucher, and a body flagged unsuccessful carries
        // the server's error message. A missing body, which Retrofit also gives for a non-2xx
        // status, gets a fixed message.
        if (response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseVoucher());
        } else if (response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Response body was empty"));
        }
    }

    @Override
    public void onFailure(Call<AddPointsApiResponse> call, Throwable t) {
        // Every transport or conversion failure ends in onError; onNoInternetAvailable is never
        // called by this class.
        listener.onError(new Exception((t)));
    }

    private class NullListener implements Listener {
        @Override
        public void onSuccess(PointsVoucher pointsVoucher) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
