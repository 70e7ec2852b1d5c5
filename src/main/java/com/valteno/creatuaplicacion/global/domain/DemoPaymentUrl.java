/*
 * Builds rootUrl + pedido-bienvenida/ + orderId + /, so rootUrl must already end with a slash.
 */
package com.valteno.creatuaplicacion.global.domain;

public class DemoPaymentUrl {

    String rootUrl;
    long orderId;

    public DemoPaymentUrl(String rootUrl, long orderId) {
        this.rootUrl = rootUrl;
        this.orderId = orderId;
    }

    public String get() {
        return rootUrl + "pedido-bienvenida/" + orderId + "/";
    }
}
