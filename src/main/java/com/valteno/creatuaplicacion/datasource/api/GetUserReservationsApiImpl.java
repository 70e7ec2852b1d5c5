/*
 * Looks up a user's reservations and delivers them to a listener asynchronously.
 * getUserReservations stores the user and listener, creates a Retrofit client with Gson conversion
 * on getEndPoint's URL, and enqueues a request carrying the encrypted user-plus-time string, with
 * this object as callback. onResponse and onFailure each finish in exactly one listener call: the
 * parsed reservations, an error, or no internet.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.GetReservationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ReservationService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserReservationsApiImpl implements GetUserReservations, Callback<GetReservationsApiResponse> {

    private static final String ENDPOINT = "http://backend.sample-apps.example/peticiones/";

    User user;
    /**
     * Do-nothing default that each request replaces; every pending reply is delivered to whichever
     * listener was set last.
     */
    private Listener listener = new NullListener();

    @Override
    public void getUserReservations(User user, Listener listener) {
        this.user = user;
        this.listener = listener;
        // Client and service are rebuilt on each call; nothing is kept between requests.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ReservationService service = retrofit.create(ReservationService.class);
        Call<GetReservationsApiResponse> call = service.getUserReservations(new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt());
        call.enqueue(this);
    }

    /**
     * Protected for subclass overrides; the returned URL must end in a slash for Retrofit.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<GetReservationsApiResponse> call, Response<GetReservationsApiResponse> response) {
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else {
            // There are two layers of success: Retrofit's HTTP result must yield a body, then the
            // body's isSuccessful decides between parseReservations and its error message.
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseReservations());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        }
    }

    @Override
    public void onFailure(Call<GetReservationsApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Reservation> data) {
        }

        @Override
        public void onError(Exception error) {
        }

        @Override
        public void onNoInternetAvailable() {
        }

    }
}
