/*
 * Declares queries for a permission's status code and whether it is granted.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface CheckPermission {

  int getPermissionStatus(String permission);
  boolean isPermissionGranted(String pushNotificationsPermission);
}
