package com.valteno.creatuaplicacion.ui.behaviour;

/**
 * Chooses what the register screen does once registration succeeds.
 */
public enum RegisterBehavior {
  /**
   * After registering, the login screen is opened
   */
  OPEN_LOGIN_ON_REGISTER,

  /**
   * The register screen is closed after registering
   */
  CLOSE_ON_REGISTER
}
