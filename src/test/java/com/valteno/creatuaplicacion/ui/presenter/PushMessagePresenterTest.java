/*
 * The test feeds built pushes straight to PushMessagePresenter and records which view method each
 * one reaches. It then compares the stored titles with what was received. The data keys pick the
 * branch: a .pdf path with type 3 gives PDF, type 2 gives image, idoferta gives offer, and a
 * non-numeric type gives text. A push with no title is neither shown nor stored.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import static com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingServiceTest.storedTitles;
import static org.junit.Assert.assertEquals;

import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.fcm.PushMessage;
import com.valteno.creatuaplicacion.global.model.CNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushMessagePresenterTest extends AppTestBase {

    /**
     * This holds one line per view call, in call order. The inner RecordingView writes to it.
     */
    final List<String> shown = new ArrayList<>();

    @Test
    public void eachPushTakesItsBranchAndUntitledOnesAreDropped() {
        PushMessagePresenter presenter =
                new PushMessagePresenter(MainModule.getUserRepository(RuntimeEnvironment.getApplication()));
        presenter.setView(new RecordingView());

        receive(presenter, "id", "1", "title", "Folleto", "type", "3", "path", "folleto.pdf", "message", "PDF");
        receive(presenter, "id", "2", "title", "Foto", "type", "2", "path", "get-image/2/");
        // It has a path but type 1, so it reaches no view method, yet its title is still stored.
        receive(presenter, "id", "3", "title", "Sin tipo conocido", "type", "1", "path", "x");
        // The type "abc" is not a number, and the record shows it read as type 0 on the text
        // branch.
        receive(presenter, "id", "4", "title", "Hola", "type", "abc");
        // With no id but an idoferta, the push takes the offer branch using 9 and its title.
        receive(presenter, "title", "Oferta", "idoferta", "9");
        receive(presenter, "id", "6", "type", "1", "message", "Sin titulo");

        assertEquals(Arrays.asList("pdf 1 Folleto folleto.pdf PDF", "image 2 Foto get-image/2/",
                "text 4 Hola type 0", "offer 9 Oferta"), shown);
        // A pathed push of another type is kept though not shown; one without title is not kept.
        assertEquals(new HashSet<>(Arrays.asList("Folleto", "Foto", "Sin tipo conocido", "Hola", "Oferta")),
                new HashSet<>(storedTitles()));
    }

    /**
     * The arguments are read in key, value pairs. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    static void receive(PushMessagePresenter presenter, String... keyValues) {
        PushMessage message = new PushMessage();
        for (int i = 0; i < keyValues.length; i += 2) {
            message.setData(keyValues[i], keyValues[i + 1]);
        }
        message.setHasData(true);
        presenter.onPushReceived(message, false);
    }

    /**
     * The class is non-static so every callback appends to the test's shown list. Each line's
     * format must match the expected strings exactly.
     */
    class RecordingView implements PushMessagePresenter.MVPView {
        @Override public void showPdfNotification(CNotification n) {
            shown.add("pdf " + n.getId() + " " + n.getTitle() + " " + n.getPath() + " " + n.getText());
        }

        @Override public void showImageNotification(CNotification n) {
            shown.add("image " + n.getId() + " " + n.getTitle() + " " + n.getPath());
        }

        @Override public void showNotificationForOffer(long offerId, String text) {
            shown.add("offer " + offerId + " " + text);
        }

        @Override public void showNotificationForOrder(long orderId, String text) {
            shown.add("order " + orderId + " " + text);
        }

        @Override public void showTextNotification(CNotification n) {
            shown.add("text " + n.getId() + " " + n.getTitle() + " type " + n.getType());
        }
    }
}
