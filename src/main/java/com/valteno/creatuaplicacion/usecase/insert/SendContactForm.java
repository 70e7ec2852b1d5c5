/*
 * Sends a ContactForm, and the Listener gets the same kind of ContactForm back or the exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.ContactForm;

public interface SendContactForm {

    interface Listener {
        void onSuccess(ContactForm contactForm);
        void onError(Exception e);
    }

    void sendContactForm(ContactForm contactForm, Listener listener);

}
