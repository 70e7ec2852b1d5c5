/*
 * Builds a payment URL by appending nuevo-pago/, the id and a slash to rootUrl.
 */
package com.valteno.creatuaplicacion.global.domain;

public class CRedsysUrl {

    long id;
    String rootUrl;

    public CRedsysUrl(String rootUrl, long id) {
        this.id = id;
        this.rootUrl = rootUrl;
    }

    public String get() {
        // No separator is added, so rootUrl needs its own trailing slash.
        return rootUrl + "nuevo-pago/" + id + "/";
    }
}
