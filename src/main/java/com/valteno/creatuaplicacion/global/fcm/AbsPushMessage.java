/*
 * Contract for a push message: string fields read and written by name, an integer type code, and a
 * flag for whether data arrived.
 */
package com.valteno.creatuaplicacion.global.fcm;

public interface AbsPushMessage {

    int TYPE_OFFER = 1;

    boolean contains(String field);

    String getData(String field);

    int getType();

    boolean hasData();

    void setData(String field, String value);

    void setHasData(boolean dataAvailable);

    void setType(int type);
}
