/*
 * Comment-insert reply whose guardado flag becomes the active state of an otherwise blank Comment.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.Comment;

public class InsertCommentApiResponse extends GenericApiResponse {

    boolean guardado;

    public InsertCommentApiResponse() {}

    public Comment parseComment() {
        Comment comment = new Comment();
        comment.setActive(guardado);
        return comment;
    }
}
