/*
 * Declares one method that returns the FCM token as a string.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetFCMToken {

    String getFcmToken();
}
