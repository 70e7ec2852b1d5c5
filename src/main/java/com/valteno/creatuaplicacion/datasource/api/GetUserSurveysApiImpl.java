/*
 * Fetches the surveys meant for a given user and reports them to a listener asynchronously.
 * getUserSurveys keeps the listener, builds a Retrofit client over a default OkHttpClient with
 * Gson conversion, and sends both the user's app id and an encrypted string made from the user and
 * the current time. This object is the callback, so onResponse or onFailure ends in one listener
 * call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.SurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserSurveys;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserSurveysApiImpl implements GetUserSurveys, Callback<SurveysApiResponse> {

    User user;
    private Listener listener = new NullListener();

    @Override
    public void getUserSurveys(User user, Listener listener) {
        // A null argument leaves the current listener, which is initially the do-nothing default.
        if (listener != null) {
            this.listener = listener;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        SurveysService service = retrofit.create(SurveysService.class);
        String encryptedStr = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
        // Passed by position: app id first, then the encrypted string; the order must match the
        // parameters of SurveysService.getUserSurveys.
        Call<SurveysApiResponse> call = service.getUserSurveys(user.getAppId(), encryptedStr);

        call.enqueue(this);
    }

    protected String getEndPoint() {
        return "http://backend.sample-apps.example/peticiones/";
    }

    @Override
    public void onResponse(Call<SurveysApiResponse> call, Response<SurveysApiResponse> response) {
        // Non-2xx HTTP statuses reach here with a null body and get the generic error.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else {
            if (response.body().isSuccessful()) {
                // Only a body whose own isSuccessful holds is parsed; otherwise its error message
                // goes to onError.
                listener.onSuccess(response.body().parseSurveys());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        }
    }

    @Override
    public void onFailure(Call<SurveysApiResponse> call, Throwable t) {
        // IOException, meaning the request got no reply, is reported as no internet; other
        // throwables are wrapped.
        if (t instanceof IOException){
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements Listener{

        @Override
        public void onSuccess(List<Survey> data) {

        }

        @Override
        public void onError(Exception error) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

    }
}
