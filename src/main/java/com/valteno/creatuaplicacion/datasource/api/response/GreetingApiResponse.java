/*
 * Maps a greeting text into a Greeting. This class does not extend GenericApiResponse; success
 * means greeting is non-null, and the error message is always the empty string.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.Greeting;

public class GreetingApiResponse {

    String greeting;

    public GreetingApiResponse() {}

    public Greeting parseGreeting() {
        Greeting g = new Greeting();
        // A null greeting is copied as null into the Greeting.
        g.setText(this.greeting);
        return g;
    }

    public Object isSuccesful() {
        return this.greeting != null;
    }

    public String getErrorMessage() {
        return "";
    }
}
