/*
 * Supplies only the date string as the plaintext for BaseEncrypt's encryption.
 */
package com.valteno.creatuaplicacion.global.encrypt;

public class DateRequestParams extends BaseEncrypt {

    String date;

    public DateRequestParams(String date) {
        this.date = date;
    }

    @Override
    public String getParameters() {
        return date;
    }
}
