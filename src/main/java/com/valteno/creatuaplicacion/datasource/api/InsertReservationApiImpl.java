/*
 * Sends a reservation to the backend asynchronously and reports the outcome to a listener supplied
 * by the caller. insertReservation builds a new Retrofit client with LogJsonInterceptor on each
 * call. When the reservation has a user, it encrypts that user together with the current time. It
 * then enqueues the request with this object as the callback. Retrofit later calls onResponse or
 * onFailure, which pass either the parsed reservation or an Exception to whichever listener the
 * listener field holds at that moment.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.InsertReservationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ReservationService;
import com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor.LogJsonInterceptor;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertReservationApiImpl implements InsertReservation,
    Callback<InsertReservationApiResponse> {

  private static final String ENDPOINT = "https://admin.appbackend.example/peticiones/";
  /**
   * Starts as a do-nothing listener so the callbacks never call into null. A null listener
   * argument keeps whatever listener was stored before.
   */
  Listener listener = new NullListener();

  @Override
  public void insertReservation(Reservation reservation, Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    // Registered on the builder, so every request made by this client passes through
    // LogJsonInterceptor.
    httpClient.addInterceptor(new LogJsonInterceptor());

    // The base URL comes from getEndPoint, so a subclass can redirect requests without changing
    // this method.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(getEndPoint())
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient.build())
        .build();
    ReservationService userService = retrofit.create(ReservationService.class);

    String userInfo;
    // Without a user, userInfo becomes the empty string rather than null.
    if (reservation.hasUser()) {
      // The timestamp is taken at call time, so the encrypted value depends on both the user and
      // the moment of the request.
      userInfo = new UserPlusDateRequestParams(reservation.getUser(), System.currentTimeMillis()).encrypt();
    } else {
      userInfo = "";
    }
    // Arguments are positional and must match the parameter order of
    // ReservationService.createReservation. The date is sent as text produced by
    // DateUtil.formatDate.
    Call<InsertReservationApiResponse> call = userService.createReservation(
            reservation.getUser().getAppId(),
            DateUtil.formatDate(reservation.getDate()),
            reservation.getName(),
            reservation.getEmail(),
            reservation.getTelephone(),
            reservation.getText(),
            userInfo);
    // Returns immediately; the result arrives later through onResponse or onFailure on this
    // instance.
    call.enqueue(this);
  }


  protected String getEndPoint() {
    return ENDPOINT;
  }

  @Override public void onResponse(Call<InsertReservationApiResponse> call,
      Response<InsertReservationApiResponse> response) {
    // Success needs a response, a parsed body and a body reporting success. Only then does the
    // body's parseReservation result reach the listener.
    if (response != null && response.body() != null && response.body().isSuccessful()) {
      listener.onSuccess(response.body().parseReservation());
    } else {
      // A parsed body that reports failure supplies its own error message. Without a body, a fixed
      // message is used.
      if (response.body() != null) {
        listener.onError(new Exception(response.body().getErrorMessage()));
      } else {
        listener.onError(new Exception("Unparseable response body"));
      }
    }
  }

  @Override public void onFailure(Call<InsertReservationApiResponse> call, Throwable t) {
    // Transport-level failures are wrapped with the original throwable as the cause.
    listener.onError(new Exception(t));
  }

  /**
   * No-op listener used until a real one is supplied.
   */
  private class NullListener implements Listener {

    @Override public void onSuccess(Reservation appointment) {
    }

    @Override public void onError(Exception e) {
    }
  }
}
