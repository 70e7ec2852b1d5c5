/*
 * Supplies three fixed comments to a GetUserComments listener synchronously; the user argument is
 * not read. createComment, protected for subclasses, maps its arguments onto the Comment fields
 * and fills the rest with constants.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;

import java.util.ArrayList;
import java.util.List;

public class GetUserCommentsMockImpl implements GetUserComments {

    @Override
    public void getUserComments(User user, Listener listener) {
        List<Comment> reservations = new ArrayList<>();
        reservations.add(createComment(10, "Juan", "example@android.com", "Muy contento"));
        reservations.add(createComment(11, "Jorge", "example@android.com", "Encantado"));
        reservations.add(createComment(12, "Ana", "example@android.com", "Muy satisfecha"));
        listener.onSuccess(reservations);
    }

    /**
     * title becomes the comment body via setComment, and name becomes the user field. Every
     * comment is marked active and receives the same fixed date string rather than a parsed date.
     */
    protected Comment createComment(long id, String name, String email, String title) {
        Comment comment = new Comment();
        comment.setId(id);
        comment.setUser(name);
        comment.setComment(title);
        comment.setActive(true);
        comment.setEmail(email);
        comment.setDateStr("1/1/2018");
        return comment;
    }
}
