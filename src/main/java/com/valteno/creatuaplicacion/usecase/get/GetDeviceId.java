/*
 * Declares one method that returns the device identifier as a string.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetDeviceId {

    String getDeviceId();
}
