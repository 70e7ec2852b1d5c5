/*
 * Loads comments from a wrapped source, keeps only the active ones in a list shared by every
 * instance, and serves id lookups from that list. The list is filled only by a successful
 * getComments, and lookups before that report not found.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.usecase.get.GetCommentById;
import com.valteno.creatuaplicacion.usecase.get.GetComments;

import java.util.ArrayList;
import java.util.List;

public class CommentRepository implements GetComments, GetCommentById {

    /**
     * Static, so all repositories share it; a load through one instance is seen by lookups in
     * another.
     */
    static List<Comment> comments = new ArrayList<>();
    GetComments getCommentsApiDataSource;

    public CommentRepository(GetComments getCommentsDataSource) {
        this.getCommentsApiDataSource = getCommentsDataSource;
    }

    @Override
    public void getComments(final GetComments.Listener listener) {

        getCommentsApiDataSource.getComments(new GetComments.Listener() {
            @Override
            public void onSuccess(List<Comment> obj) {
                // Cleared and refilled in place, so the caller receives this shared list itself;
                // for example, three incoming comments with one inactive leave two entries.
                comments.clear();
                for (Comment comment1 : obj) {
                    if (comment1.isActive()) {
                        comments.add(comment1);
                    }
                }
                listener.onSuccess(comments);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });

    }

    @Override
    public void getCommentById(long id, GetCommentById.Listener listener) {

        boolean commentfound = false;

        for (int i=0;i<comments.size() && !commentfound;i++) {
            Comment comment = comments.get(i);
            if (comment.getId() == id) {
                listener.onSuccess(comment);
                commentfound = true;
            }
        }

        if (!commentfound)
            listener.onError(new Exception("Comment Not found: "+id));
    }


}
