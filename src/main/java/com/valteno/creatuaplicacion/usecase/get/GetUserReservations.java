package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserReservations {

  /**
   * When the request is correct the List<Reservation> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the reservations of the user passed to the request.
     */
    void onSuccess(List<Reservation> reservations);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of reservations
   * @param listener notified with the result
   */
  void getUserReservations(User user, Listener listener);

}
