/*
 * Success here depends only on registro being positive; the inherited errorCode is not consulted.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class NotificationsRegistryApiResponse extends GenericApiResponse {

    int registro;

    public NotificationsRegistryApiResponse() {}

    @Override
    public boolean isSuccessful() {
        return registro > 0;
    }
}
