/*
 * Inserts a Comment and reports the resulting Comment, or the exception, through the Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Comment;

public interface InsertComment {

    interface Listener {
        void onSuccess(Comment comment);
        void onError(Exception e);
    }

    void insertComment(Comment comment, Listener listener);

}
