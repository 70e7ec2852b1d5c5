/*
 * API response that adds the application id, idapp, to the common GenericApiResponse fields.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;

public class GetAppIdApiResponse extends GenericApiResponse {
    long idapp;

    public long getAppId() {
        return idapp;
    }
}
