/*
 * Declares a callback that receives an error text to present.
 */
package com.valteno.creatuaplicacion.usecase;

public interface ShowError {
  void showError(String error);
}
