package com.valteno.creatuaplicacion.usecase;

/**
 * Display contract taking the message together with the address the request went to.
 */
public interface LostPassword {

  /**
   * @param message message to show
   * @param email email where the lost password request has been sent
   */
  void show(String message, String email);
}
