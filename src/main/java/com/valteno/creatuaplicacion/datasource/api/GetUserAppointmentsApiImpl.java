/*
 * Fetches one user's appointments and passes them to a listener asynchronously. Instead of an app
 * id, the request carries a single string produced by encrypting the user together with the
 * current time. getUserAppointments stores the user and listener, builds a Retrofit client with
 * Gson conversion, and enqueues the call with this object as callback. onResponse and onFailure
 * then turn the outcome into one listener call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.GetAppointmentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.AppointmentService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Has no constructor argument: the user arrives with each request, so one instance can serve
 * several users.
 */
public class GetUserAppointmentsApiImpl implements GetUserAppointments, Callback<GetAppointmentsApiResponse> {

    private static final String ENDPOINT = "http://backend.sample-apps.example/peticiones/";

    User user;
    private Listener listener = new NullListener();

    @Override
    public void getUserAppointments(User user, Listener listener) {
        this.user = user;
        // Replaces the listener for any reply still pending, so overlapping requests all report to
        // the last one.
        this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        AppointmentService service = retrofit.create(AppointmentService.class);
        // Takes System.currentTimeMillis() at call time, so the string is computed anew for every
        // request.
        String encryptedStr = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();

        Call<GetAppointmentsApiResponse> call = service.getUserAppointments(encryptedStr);
        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<GetAppointmentsApiResponse> call, Response<GetAppointmentsApiResponse> response) {
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else {
            if (response.body().isSuccessful()) {
                // parseAppointments runs only after the body's own success check; a failed body
                // forwards its server message.
                listener.onSuccess(response.body().parseAppointments());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        }
    }

    @Override
    public void onFailure(Call<GetAppointmentsApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Appointment> data) {
        }

        @Override
        public void onError(Exception error) {
        }

        @Override
        public void onNoInternetAvailable() {
        }

    }
}
