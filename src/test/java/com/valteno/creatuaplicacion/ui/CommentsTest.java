/*
 * Drives the comments flow under Robolectric. The seeded user logs in through the registration and
 * login screens, opens the comments section from the drawer, sends a comment through the
 * add-comment form, then finds it both in the section and in the profile's own-comments list. A
 * second test shows that empty fields are reported on the form and nothing reaches the backend.
 * texts() reads every text on a view tree, and the backend's "comentarios" array holds the stored
 * comments.
 */
package com.valteno.creatuaplicacion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.activity.AddCommentActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The comments section, the add-comment form and the user's own comments. */
public class CommentsTest extends AppFlowTestBase {

    /**
     * Main is paused after the form starts, so the later resume follows the lifecycle of a real
     * return.
     */
    private AddCommentActivity openAddComment(MainActivity activity) {
        activity.findViewById(R.id.comments_btn_add).performClick();
        AddCommentActivity add = startNextActivity(activity);
        main.pause();
        return add;
    }

    private static void fill(AddCommentActivity add, String author, String email, String text) {
        ((EditText) add.findViewById(R.id.add_comment_et_author)).setText(author);
        ((EditText) add.findViewById(R.id.add_comment_et_email)).setText(email);
        ((EditText) add.findViewById(R.id.add_comment_et_comment)).setText(text);
        // Send is tapped right after the three fields are filled.
        add.findViewById(R.id.add_comment_btn_send).performClick();
    }

    @Test
    public void sentCommentShowsInTheListAndInMyComments() {
        MainActivity activity = startApp();
        tapDrawer(R.id.menu_item_register);
        ShadowActivity.IntentForResult registration = shadowOf(activity).peekNextStartedActivityForResult();
        logIn(openRegistration(), registration);

        tapDrawer(R.id.menu_item_comments);
        View screen = activity.findViewById(R.id.main_fragment_container);
        // Four texts: two comments, each shown as its text plus an author and date line.
        waitUntil(() -> texts(screen).size() == 4);
        assertEquals(Arrays.asList("El mejor pan del barrio.", "Laura - 10/11/2024 11:20",
                "Muy buena atención.", "Pablo - 12/11/2024 19:05"), texts(screen));

        AddCommentActivity add = openAddComment(activity);
        fill(add, "Laura", "cliente@demo-shop.example", "Volveré pronto.");
        waitUntil(add::isFinishing);
        main.resume();
        waitUntil(() -> texts(screen).contains("Volveré pronto."));
        // The new comment takes positions 4 and 5; only the prefix is checked, because the date is
        // the sending time.
        assertTrue(texts(screen).get(5).startsWith("Laura - "));

        tapDrawer(R.id.menu_item_profile);
        activity.findViewById(R.id.user_profile_btn_comments).performClick();
        UserCommentsActivity mine = startNextActivity(activity);
        View list = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains("Volveré pronto."));
        List<String> shown = texts(list);
        // The own-comments list holds the seeded user's earlier comment but not the other
        // author's.
        assertTrue(shown.contains("El mejor pan del barrio."));
        assertFalse(shown.contains("Muy buena atención."));
    }

    @Test
    public void emptyFieldsAreReportedAndNothingIsSent() {
        MainActivity activity = startApp();
        tapDrawer(R.id.menu_item_comments);
        AddCommentActivity add = openAddComment(activity);
        // An author of spaces alone counts as empty, like the blank email; the comment text itself
        // is present.
        fill(add, "   ", "", "Sin nombre");
        idle();
        // Both errors appear in one text, joined by a newline.
        String expected = add.getString(R.string.name_empty_error) + "\n" + add.getString(R.string.form_email_empty);
        assertTrue(texts(add.getWindow().getDecorView()).contains(expected));
        assertFalse(add.isFinishing());
        // The backend still holds only its two original comments.
        assertEquals(2, BackendServer.data().getAsJsonArray("comentarios").size());
    }
}
