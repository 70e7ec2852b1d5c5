/*
 * Sends the user, encrypted, to the authentication endpoint under ROOT_URL and passes the parsed
 * User to a listener. authenticate builds a new Retrofit client for each call and enqueues the
 * request with this object as callback. The asynchronous result reaches the listener stored by the
 * most recent authenticate call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.AuthenticateApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.LoginRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of Authenticate use case.
 *
 * @see Authenticate
 */
public class AuthenticateApiImpl implements Authenticate, Callback<AuthenticateApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Defaults to a no-op so callbacks are always safe to invoke; passing null to authenticate
     * leaves the current listener in place.
     */
    Listener listener = new NullListener();

    @Override
    public void authenticate(User user, final Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        UserService loginService = retrofit.create(UserService.class);
        // Here the time goes through DateUtil.formatDate, so LoginRequestParams receives a
        // formatted date rather than raw milliseconds.
        String encryptedStr = new LoginRequestParams(user, DateUtil.formatDate(System.currentTimeMillis())).encrypt();
        Call<AuthenticateApiResponse> login = loginService.authenticate(encryptedStr);

        login.enqueue(this);
    }

    @Override
    public void onResponse(Call<AuthenticateApiResponse> call, Response<AuthenticateApiResponse> response) {
        // A body flagged successful is parsed into a User, a failed body forwards its error
        // message, and a missing body, as after a non-2xx status, gives a fixed message.
        if(response != null && response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseUser());
        } else if (response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<AuthenticateApiResponse> call, Throwable t) {
        // Failures of any kind, network ones included, are wrapped in an Exception and sent to
        // onError.
        listener.onError(new Exception((t)));
    }

    /**
     * Protected so a subclass can target another base URL; Retrofit rejects a base URL that does
     * not end in a slash, which ROOT_URL satisfies.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    class NullListener implements Listener {

        @Override
        public void onSuccess(User obj) {

        }

        @Override
        public void onError(Exception error) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }

}
