/*
 * Base reply for most responses: success means errorCode equals zero, and message is passed back
 * unchanged as the error text.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class GenericApiResponse {

    int errorCode;
    String message;

    public GenericApiResponse() {}

    public boolean isSuccessful() {
        return this.errorCode == 0;
    }

    public String getErrorMessage() {
        return this.message;
    }
}
