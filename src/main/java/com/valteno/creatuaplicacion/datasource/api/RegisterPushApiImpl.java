/*
 * Registers a device's push token with the backend. registerPush stores the user and builds a
 * Retrofit client with the default OkHttp client. It sends the user's app id, GCM token and device
 * id, then enqueues the request with this object as the callback. onResponse returns the stored
 * user to the listener on success. onFailure turns any IOException into a fixed no-internet
 * message.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.RegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterPushApiImpl
    implements RegisterPush, Callback<RegisterNotificationsApiResponse> {

  static final String ENDPOINT = "https://admin.appbackend.example/peticiones/";
  RegisterPush.Listener listener = new RegisterPushApiImpl.NullListener();
  /**
   * Set by the constructor, then overwritten by every registerPush call. onResponse reports this
   * field, so success returns the user from the latest call.
   */
  private User user;

  public RegisterPushApiImpl(User user) {
    this.user = user;
  }

  /**
   * The user must not be null, because its app id, token and device id are read directly.
   */
  @Override
  public void registerPush(final User user, Listener listener) {
    // Stored before the request is enqueued, because onResponse has no other way to reach the
    // user.
    this.user = user;
    if (listener != null) {
      this.listener = listener;
    }
    //Aquí insertamos la notificación Push
    Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).build();

    //creamos el servicio
    NotificationsService notificationsService = retrofit.create(NotificationsService.class);
    //lanzamos la llamada
    Call<RegisterNotificationsApiResponse> call = notificationsService.registerNotifications(
        user.getAppId(), user.getGcmToken(), user.getDeviceId(), "a");
    //procesamos el resultado
    call.enqueue(this);
  }

  /**
   * Public and overridable, so the base URL used by registerPush can be replaced.
   */
  public String getEndPoint() {
    return ENDPOINT;
  }


  @Override
  public void onResponse(Call<RegisterNotificationsApiResponse> call, Response<RegisterNotificationsApiResponse> response) {
    // A response, a parsed body and a body reporting success are all required before the user is
    // reported.
    if (response != null && response.body() != null && response.body().isSuccessful()) {
      listener.onSuccess(user);
    } else {
      if (response.body() != null) {
        listener.onError(new Exception(response.body().getErrorMessage()));
      } else {
        listener.onError(new Exception("Unparseable body"));
      }
    }
  }

  @Override
  public void onFailure(Call<RegisterNotificationsApiResponse> call, Throwable t) {
    // Any IOException, such as a failed connection, becomes a fixed message without the original
    // cause. Other throwables are kept as the cause.
    if (t instanceof IOException) {
      listener.onError(new Exception("No internet Available"));
    } else {
      listener.onError(new Exception(t));
    }
  }

  /**
   * No-op listener used until a real one is supplied.
   */
  private class NullListener implements RegisterPush.Listener {

    @Override
    public void onSuccess(User user) {
      //do nothing
    }

    @Override
    public void onError(Exception e) {
      //do nothing
    }
  }
}
