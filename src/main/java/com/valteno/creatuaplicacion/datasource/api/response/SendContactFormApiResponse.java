/*
 * Contact-form reply that counts as successful only when contacto is positive; errorCode is not
 * consulted.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class SendContactFormApiResponse extends GenericApiResponse {

    int contacto;

    public SendContactFormApiResponse() {}

    @Override
    public boolean isSuccessful() {
        return this.contacto > 0;
    }
}
