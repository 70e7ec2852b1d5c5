package com.valteno.creatuaplicacion.usecase.get;

/**
 * Single query with no listener, so the answer must already be known locally.
 */
public interface IsPushRegistered {

    /**
     * When called will return {@code true} when the device is registered in the API for Push
     * notification delivery
     */
    boolean isPushRegistered();
}
