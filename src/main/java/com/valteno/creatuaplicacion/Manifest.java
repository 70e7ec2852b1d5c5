/*
 * Permission name constants for push messages and maps, grouped under the nested permission class.
 */
package com.valteno.creatuaplicacion;

public final class Manifest {

  public static final class permission {

    public static final String C2D_MESSAGE = "com.valteno.creatuaplicacion.tiresur.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE = "com.valteno.creatuaplicacion.permission.MAPS_RECEIVE";
  }
}
