/*
 * Sends a new appointment to the server and reports the resulting appointment or an error to a
 * listener. insertAppointment builds a Retrofit client whose OkHttpClient carries a
 * LogJsonInterceptor. It then submits the app id, formatted date, name, email, telephone, text and
 * an encrypted user-plus-time string. Retrofit returns to onResponse or onFailure, each making one
 * listener call; unlike the fetch classes there is no no-internet callback, so network failures
 * also reach onError.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.InsertAppointmentApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.AppointmentService;
import com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor.LogJsonInterceptor;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertAppointmentApiImpl implements InsertAppointment, Callback<InsertAppointmentApiResponse> {

    private static final String ENDPOINT = "http://backend.sample-apps.example/peticiones/";
    /**
     * Do-nothing default, kept when insertAppointment is given a null listener.
     */
    Listener listener = new NullListener();

    @Override
    public void insertAppointment(Appointment data, Listener listener) {

        if (listener != null) {
            this.listener = listener;
        }

        // Built per call, so the interceptor belongs only to this request's client.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        //Añadimos interceptor de log de JSON
        httpClient.addInterceptor(new LogJsonInterceptor());

        //Configuración de Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        //Configuración del servicio
        AppointmentService service = retrofit.create(AppointmentService.class);

        // Left empty when the appointment has no user, yet still sent as the last argument.
        String encryptedStr = "";
        if (data.hasUser()) {
            encryptedStr = new UserPlusDateRequestParams(data.getUser(), System.currentTimeMillis()).encrypt();
        }

        // Arguments go by position and must follow the parameter order of
        // AppointmentService.createAppointment; the date is first turned into text by
        // DateUtil.formatDate.
        Call<InsertAppointmentApiResponse> call = service.createAppointment
                (data.getUser().getAppId(), DateUtil.formatDate(data.getDate()),
                        data.getName(), data.getEmail(), data.getTelephone(), data.getText(), encryptedStr);

        call.enqueue(this);
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<InsertAppointmentApiResponse> call, Response<InsertAppointmentApiResponse> response) {
        if (response == null || response.body() == null || !response.body().isSuccessful()) {
            // A body that decoded but reports failure passes on the server's message; with no
            // body, as for a non-2xx status, the generic text is used.
            if (response.body() != null) {
                listener.onError(new Exception(response.body().getErrorMessage()));
            } else {
                listener.onError(new Exception("Unparseable response body"));
            }

        } else {
            listener.onSuccess(response.body().parseAppointment());
        }
    }

    @Override
    public void onFailure(Call<InsertAppointmentApiResponse> call, Throwable t) {
        listener.onError(new Exception(t));
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(Appointment data) {
        }

        @Override
        public void onError(Exception response) {
        }
    }
}
