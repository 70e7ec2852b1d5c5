package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserAppointments {

  /**
   * When the request is correct the List<Appointment> will be passed to onSuccess, otherwise
   * onError or onNoInternetAvailable will be called
   */
  interface Listener {
    /**
     * Receives the appointments of the user passed to the request.
     */
    void onSuccess(List<Appointment> appointments);

    void onError(Exception error);

    /**
     * Lets callers tell an offline state apart from a server error.
     */
    void onNoInternetAvailable();
  }

  /**
   * Returns the list of appointments
   * @param listener notified with the result
   */
  void getUserAppointments(User user, Listener listener);

}
