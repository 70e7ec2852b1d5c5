/*
 * Loads the user's point vouchers together with their point total and reports both to a
 * GetPointVouchers.Listener. getPointVouchers receives the user on each call and stores the
 * listener. It builds the request parameter from the user and the current time in milliseconds,
 * passes it through PointVouchersRequestParams.encrypt(), and enqueues the call with this object
 * as the callback. The listener's error method is onFailure rather than onError. It receives the
 * server's message when the body's flag is false, a fixed message when there is no body, and
 * wrapped throwables other than IOException. An IOException is reported as no internet.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.GetPointVouchersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.PointsService;
import com.valteno.creatuaplicacion.global.encrypt.PointVouchersRequestParams;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetPointVouchersApiImpl implements GetPointVouchers, Callback<GetPointVouchersApiResponse> {

    private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";

    /**
     * The no-op listener until getPointVouchers stores the caller's listener, which the callbacks
     * read when the reply arrives.
     */
    private GetPointVouchers.Listener listener;

    User user;

    /**
     * Does nothing for any event, so callbacks have a target before a real listener is stored.
     */
    class NullListener implements GetPointVouchers.Listener {
        @Override
        public void onSuccess(List<PointsVoucher> pointsVouchers, int points) {

        }

        @Override
        public void onFailure(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

    }

    /**
     * Takes no user; each getPointVouchers call supplies the one to query.
     */
    public GetPointVouchersApiImpl() {
        listener = new NullListener();
    }
    @Override
    public void getPointVouchers(User user, Listener listener) {
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        PointsService pointsService = retrofit.create(PointsService.class);
        // The user and the current time go into the parameters, and only the result of encrypt()
        // is sent to the points service.
        Call<GetPointVouchersApiResponse> request = pointsService.get(new PointVouchersRequestParams(user,
                System.currentTimeMillis()).encrypt());
        request.enqueue(this);

    }

    @Override
    public void onResponse(Call<GetPointVouchersApiResponse> call, Response<GetPointVouchersApiResponse> response) {
        if(response != null && response.body() != null) {
            if(response.body().isSuccessful()) {
                // The voucher list and the point count are both parsed from the same body and
                // handed over in one call.
                listener.onSuccess(response.body().parsePointsVouchers(), response.body().parsePointCount());
            }
            else {
                // A false server flag sends the body's error message to the listener's onFailure.
                listener.onFailure(new Exception(response.body().getErrorMessage()));
            }
        }
        else {
            listener.onFailure(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<GetPointVouchersApiResponse> call, Throwable t) {
        // An IOException means no reply arrived and is reported as no internet; other throwables
        // go to onFailure wrapped in an Exception.
        if(t instanceof IOException) {
            listener.onNoInternetAvailable();
        }
        else {
            listener.onFailure(new Exception(t));
        }
    }

    /**
     * Protected so a subclass can change the base URL the Retrofit client uses.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }
}
