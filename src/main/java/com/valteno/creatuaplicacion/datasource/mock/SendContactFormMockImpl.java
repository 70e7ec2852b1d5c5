/*
 * Simulates sending a contact form by reporting success with the same form object after three
 * seconds, without transmitting anything.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import android.os.Handler;

import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

public class SendContactFormMockImpl implements SendContactForm {

    @Override
    public void sendContactForm(final ContactForm c, final Listener listener) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The callback then runs on that thread after 3000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(c);
            }
        }, 3000);
    }
}
