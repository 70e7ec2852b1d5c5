/*
 * Sends a user's edited profile to ROOT_URL and reports the User parsed from the reply.
 * editProfile builds a new Retrofit client per call, encrypts the user with the current time
 * through EditProfileRequestParams and sends each profile field as its own parameter. The
 * asynchronous result goes to the listener saved by the latest editProfile call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.EditProfileApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.EditProfileRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.update.EditProfile;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of EditProfile use case.
 *
 * @see com.valteno.creatuaplicacion.usecase.update.EditProfile
 */
public class EditProfileApiImpl implements EditProfile, Callback<EditProfileApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * No-op default so callbacks are never made on null; a null argument keeps the existing
     * listener.
     */
    Listener listener = new NullListener();

    @Override
    public void editProfile(User u, final Listener listener) {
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
        // EditProfileRequestParams takes the whole user plus the current time in milliseconds.
        String encryptedStr = new EditProfileRequestParams(u, System.currentTimeMillis()).encrypt();

        // Arguments are positional, so their order (name, surname, email, address, zip code, city,
        // province, password) must match the parameters of UserService.editProfile.
        Call<EditProfileApiResponse> login = loginService.editProfile(encryptedStr, u.getName(),
                u.getSurname(), u.getEmail(), u.getAddress(), u.getZipCode(), u.getCity(), u.getProvince(), u.getPassword());

        login.enqueue(this);
    }

    /**
     * Protected so a subclass can swap the base URL; it must end in a slash for Retrofit to accept
     * it.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<EditProfileApiResponse> call, Response<EditProfileApiResponse> response) {
        // Three cases: a successful body gives the updated User, an unsuccessful body its error
        // message, a missing body a fixed message.
        if(response != null && response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseUser());
        } else if (response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<EditProfileApiResponse> call, Throwable t) {
        // Network and conversion failures alike reach onError.
        listener.onError(new Exception((t)));
    }


    private class NullListener implements Listener {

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
