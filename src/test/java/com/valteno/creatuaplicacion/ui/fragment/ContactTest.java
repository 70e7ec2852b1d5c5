/*
 * Exercises the contact section in three ways. A filled form is posted to BackendServer and
 * recorded in its "contactos" array, while blank fields produce a combined warning and nothing is
 * sent. The contact rows and social buttons start dial, WhatsApp, e-mail and browser intents, most
 * of them behind a confirmation dialog. acceptDialog checks the message of the dialog now showing,
 * taps OK and hands back the intent that started, which the tests then inspect.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.Sections;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ContactTest extends AppTestBase {

    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Read before and after sending: the change in size shows whether a form reached the backend.
     */
    private static JsonArray sentForms() {
        return BackendServer.data().getAsJsonArray("contactos");
    }

    /** Taps OK on the dialog now showing and returns what that started. */
    private static Intent acceptDialog(MainActivity activity, String expectedText) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The texts of the whole dialog serve as the failure message, so a mismatch shows what was
        // displayed.
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
                texts(dialog.getWindow().getDecorView()).contains(expectedText));
        Sections.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Returns null if OK started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void formSentWithContactoAndSuccessLeadsHome() {
        MainActivity activity = startMainActivity();
        Sections.open(activity, R.id.menu_item_contact);
        int before = sentForms().size();
        type(activity, R.id.contact_et_name, "Ana Ruiz");
        // The padding spaces are trimmed before sending, as the stored e-mail below shows.
        type(activity, R.id.contact_et_email, " ana@example.com ");
        type(activity, R.id.contact_et_phone, "600111222");
        type(activity, R.id.contact_et_message, "¿Abrís el sábado?");
        Sections.tap(activity.findViewById(R.id.contact_btn_send));
        // The result dialog appearing means the request has completed, so the backend data can be
        // read.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals(before + 1, sentForms().size());
        // The new form is appended, so it sits at index before.
        JsonObject sent = sentForms().get(before).getAsJsonObject();
        assertEquals(73, sent.get("idApp").getAsLong());
        assertEquals("Ana Ruiz", sent.get("nombre").getAsString());
        assertEquals("ana@example.com", sent.get("email").getAsString());
        assertEquals("600111222", sent.get("telefono").getAsString());
        assertEquals("¿Abrís el sábado?", sent.get("mensaje").getAsString());
        acceptDialog(activity, "Your message has been sent. We will get back to you soon.");
        // Accepting the success dialog replaces the contact screen with Home2Fragment in the main
        // container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)
                instanceof Home2Fragment);
    }

    @Test
    public void emptyFieldsGetTheWarningAndNothingIsSent() {
        MainActivity activity = startMainActivity();
        Sections.open(activity, R.id.menu_item_contact);
        int before = sentForms().size();
        // A name of only spaces counts as empty, and phone and message are left unset.
        type(activity, R.id.contact_et_name, "   ");
        type(activity, R.id.contact_et_email, "ana@example.com");
        Sections.tap(activity.findViewById(R.id.contact_btn_send));

        // The warning has one line per missing field: name, telephone and message; e-mail was
        // filled and has no line.
        assertTrue(texts(activity.getWindow().getDecorView())
                .contains("Enter your name.\nEnter your telephone number.\nEnter a message."));
        assertEquals(before, sentForms().size());
    }

    @Test
    public void rowsStartDialWhatsAppAndEmailAndSocialDialogsOpenTheLinks() {
        MainActivity activity = startMainActivity();
        Sections.open(activity, R.id.menu_item_contact);
        TextView phone = (TextView) activity.findViewById(R.id.contact_tv_phone_number);
        // The phone row is filled once the company data loads.
        waitUntil(() -> phone.getText().toString().equals("910000004"));

        Sections.tap(phone);
        // The phone row starts the dialer directly, with no dialog.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:910000004", dial.getDataString());

        Sections.tap(activity.findViewById(R.id.contact_tv_whatsapp));
        Intent whatsApp = acceptDialog(activity, "You are about to send a WhatsApp message to 600000002.");
        // WhatsApp is opened as a web link that carries the number in the phone parameter.
        assertEquals("https://api.whatsapp.com/send?phone=600000002", whatsApp.getDataString());

        Sections.tap(activity.findViewById(R.id.contact_tv_email));
        Intent chooser = acceptDialog(activity, "You are about to write an e-mail to hola@demo-shop.example.");
        // The e-mail intent comes wrapped in a chooser under EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // A mailto URI carries the address as its scheme-specific part.
        assertEquals("hola@demo-shop.example", email.getData().getSchemeSpecificPart());

        Sections.tap(activity.findViewById(R.id.contact_ibtn_facebook));
        // Each social button asks for confirmation first, then opens its page link from the
        // company data.
        assertEquals("https://www.facebook.com/demoshop",
                acceptDialog(activity, "Open the Facebook page of Demo Shop?").getDataString());
        Sections.tap(activity.findViewById(R.id.contact_ibtn_twitter));
        assertEquals("https://twitter.com/demoshop", acceptDialog(activity, "Open the Twitter page of Demo Shop?").getDataString());
        // No Instagram link in the company data: its button is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.contact_ibtn_instagram).getVisibility());
    }
}
