/*
 * Wraps the comentarios list and turns each entry into a Comment through its own parseComment,
 * keeping the order received.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CommentApiEntry;
import com.valteno.creatuaplicacion.global.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentsApiResponse extends GenericApiResponse {

    List<CommentApiEntry> comentarios;

    public CommentsApiResponse() {}

    public List<Comment> parseComments() {
        List<Comment> comments = new ArrayList<>();
        // A null list gives an empty result, never null, so callers can iterate without checking.
        if (comentarios != null) {
            for (CommentApiEntry e : comentarios) {
                comments.add(e.parseComment());
            }
        }
        return comments;
    }
}
