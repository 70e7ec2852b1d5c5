/*
 * Supplies code and date joined by the separator, as code|date, as the plaintext that BaseEncrypt
 * encrypts.
 */
package com.valteno.creatuaplicacion.global.encrypt;

public class AppIdRequestParams extends BaseEncrypt {

    String code;
    String date;

    public AppIdRequestParams(String code, String date) {
        this.code = code;
        this.date = date;
    }

    @Override
    public String getParameters() {
        return code + SEPARATOR + date;
    }
}
