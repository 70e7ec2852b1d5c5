/*
 * Unsubscribes an app from push notifications on the backend. unregisterPush builds a Retrofit
 * client whose Gson is lenient, sends only the user's app id, and enqueues the call with this
 * object as the callback. onResponse first checks the HTTP status, then whether the body reports
 * success. onFailure turns any IOException into a fixed no-internet message.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.UnRegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UnregisterPushApiImpl
    implements UnregisterPush, Callback<UnRegisterNotificationsApiResponse> {

  private static final String ENDPOINT = "https://admin.appbackend.example/peticiones/";
  UnregisterPush.Listener listener = new UnregisterPushApiImpl.NullListener();
  /**
   * Set only by the constructor. onResponse reports this user on success, not the user passed to
   * unregisterPush.
   */
  User user;

  public UnregisterPushApiImpl(User user) {
    this.user = user;
  }

  /**
   * The user argument only provides the app id and must not be null.
   */
  @Override
  public void unregisterPush(User user, Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }
    // Lenient parsing lets Gson accept JSON that a strict parser would reject, such as unquoted
    // strings.
    Gson gson = new GsonBuilder().setLenient().create();
    //Aquí desuscribimos la notificación Push
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(getEndPoint())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();

    //creamos el servicio
    NotificationsService notificationsService = retrofit.create(NotificationsService.class);
    //lanzamos la llamada
    Call<UnRegisterNotificationsApiResponse> call =
        notificationsService.unRegisterNotifications(user.getAppId());

    call.enqueue(this);
  }


  /**
   * Public and overridable, so the base URL used by unregisterPush can be replaced.
   */
  public String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<UnRegisterNotificationsApiResponse> call,
      Response<UnRegisterNotificationsApiResponse> response) {
    // A 2xx response whose body reports failure is reported as an error.
    if (response.isSuccessful()) {
      // The body is read only after a 2xx status. Its own success flag decides between onSuccess
      // and onError with the body's message.
      if (response.body().isSuccessful()) {
        listener.onSuccess(user);
      } else {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
    } else {
      // Unsuccessful HTTP responses carry no parsed body
      listener.onError(new Exception(response.message()));
    }
  }

  @Override public void onFailure(Call<UnRegisterNotificationsApiResponse> call, Throwable t) {
    // Connection-level IOExceptions become a fixed message without the cause. Other throwables are
    // kept as the cause.
    if (t instanceof IOException) {
      listener.onError(new Exception("No Internet Available"));
    } else {
      listener.onError(new Exception(t));
    }
  }

  /**
   * No-op listener used until a real one is supplied.
   */
  private class NullListener implements UnregisterPush.Listener {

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
