/*
 * Registration reply judged successful only by a positive registro value, without consulting the
 * inherited errorCode.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class RegisterNotificationsApiResponse extends GenericApiResponse{
    long iduserapp;
    int registro;

    boolean tokenActualizado = false;

    public RegisterNotificationsApiResponse() { }

    @Override
    public boolean isSuccessful() {
        return registro > 0;
    }
}
