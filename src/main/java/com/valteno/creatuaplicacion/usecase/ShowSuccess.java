/*
 * Declares a callback that receives a success message to present.
 */
package com.valteno.creatuaplicacion.usecase;

public interface ShowSuccess {
  void show(String message);
}
