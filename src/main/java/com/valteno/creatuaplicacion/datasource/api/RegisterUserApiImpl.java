/*
 * Creates a user account on the backend from a User object. registerUser builds a Retrofit client
 * and sends twelve of the user's fields, including the GCM token and device id. It then enqueues
 * the call with this object as the callback. onResponse gives the listener the user parsed from
 * the reply body, and onFailure wraps transport errors. The listener field defaults to a no-op and
 * is replaced only by non-null arguments.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.RegisterUserApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterUserApiImpl implements RegisterUser,
    Callback<RegisterUserApiResponse> {

  private static final String ENDPOINT = "https://admin.appbackend.example/peticiones/";
  RegisterUser.Listener listener = new NullListener();

  /**
   * The user must not be null, because each field is read from it directly.
   */
  @Override
  public void registerUser(User u, Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(getEndPoint())
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient.build())
        .build();

    UserService userService = retrofit.create(UserService.class);
    // All twelve values are passed by position, so their order must match the parameters of
    // UserService.create.
    Call<RegisterUserApiResponse> call = userService.create(
        u.getAppId(),
        u.getEmail(),
        u.getPassword(),
        u.getName(),
        u.getSurname(),
        u.getAddress(),
        u.getZipCode(),
        u.getCity(),
        u.getProvince(),
        u.getCountry(),
        u.getGcmToken(),
        u.getDeviceId());
    call.enqueue(this);
  }

  @Override public void onResponse(Call<RegisterUserApiResponse> call,
      Response<RegisterUserApiResponse> response) {
    // On success the listener receives the user built by parseUser from the reply body, not the
    // user that was sent.
    if (response.body() != null && response.body().isSuccessful()) {
      listener.onSuccess(response.body().parseUser());
    } else {
      if (response.body() != null) {
        // A parsed body that reports failure supplies the error text. A missing body gets a fixed
        // message.
        listener.onError(new Exception(response.body().getErrorMessage()));
      } else {
        listener.onError(new Exception("Response body was empty"));
      }
    }
  }

  @Override public void onFailure(Call<RegisterUserApiResponse> call, Throwable t) {
    listener.onError(new Exception(t));
  }

  /**
   * Overridable hook for the base URL used by registerUser.
   */
  protected String getEndPoint() {
    return ENDPOINT;
  }

  /**
   * No-op listener used until a real one is supplied.
   */
  private class NullListener implements Listener {

    @Override public void onSuccess(User user) {
    }

    @Override public void onError(Exception e) {
    }
  }
}
