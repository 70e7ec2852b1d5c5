/*
 * Wires CommentRepository to a stub source: a lambda that answers any request with comments parsed
 * from a literal body, one visible and one hidden. It then checks that getComments passes on only
 * the visible one. It also checks that getCommentById finds id 1 but reports id 2 through onError
 * as not found. The stub answers synchronously, so the assertions need no waiting.
 */
package com.valteno.creatuaplicacion.repository;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.usecase.get.GetCommentById;
import com.valteno.creatuaplicacion.usecase.get.GetComments;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The comment list shows only the comments the server marks visible. */
public class CommentRepositoryTest {

    @Test
    public void hiddenCommentsAreNeitherListedNorFound() {
        String body = "{\"errorCode\":0,\"comentarios\":["
                + "{\"idComentario\":1,\"autor\":\"Laura\",\"comentario\":\"Visible\",\"visible\":true},"
                + "{\"idComentario\":2,\"autor\":\"Pablo\",\"comentario\":\"Oculto\",\"visible\":false}]}";
        List<Comment> parsed = new Gson().fromJson(body, CommentsApiResponse.class).parseComments();
        // The lambda implements the source with a single call to onSuccess, made at once on the
        // caller's thread.
        CommentRepository repository = new CommentRepository(listener -> listener.onSuccess(parsed));

        List<String> shown = new ArrayList<>();
        repository.getComments(new GetComments.Listener() {
            @Override public void onSuccess(List<Comment> comments) { comments.forEach(c -> shown.add(c.getComment())); }
            @Override public void onError(Exception e) { }
            @Override public void onNoInternetAvailable() { }
        });
        // Filtering follows the visible flag that was parsed into each Comment.
        assertEquals(List.of("Visible"), shown);

        List<String> found = new ArrayList<>();
        GetCommentById.Listener byId = new GetCommentById.Listener() {
            @Override public void onSuccess(Comment comment) { found.add(comment.getComment()); }
            @Override public void onError(Exception e) { found.add(e.getMessage()); }
            @Override public void onNoInternetAvailable() { }
        };
        repository.getCommentById(1, byId);
        repository.getCommentById(2, byId);
        // A hidden comment can't be found by id either; the error message names the id that was
        // asked for.
        assertEquals(List.of("Visible", "Comment Not found: 2"), found);
    }
}
