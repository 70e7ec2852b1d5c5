package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.global.util.DateUtil;

/**
 * What the user typed in the add-comment form, with the time it was sent. The constructor sets
 * every field, and the class has no setters.
 */
public class AddCommentRequest {

    String author;
    String email;
    String comment;
    long date;

    /**
     * The date is stored as given, and it is formatted only when createComment runs.
     */
    public AddCommentRequest(String author, String email, String comment, long date) {
        this.author = author;
        this.email = email;
        this.comment = comment;
        this.date = date;
    }

    public boolean hasAuthor() {
        // Null and "" count as missing; text made only of spaces counts as present.
        return author != null && author.length() > 0;
    }

    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public boolean hasComment() {
        return comment != null && comment.length() > 0;
    }

    /**
     * The comment to send: the author goes in as its user, and the date is split into a
     * "dd/MM/yyyy" date text and an "HH:mm" time text.
     */
    public Comment createComment() {
        Comment obj = new Comment();
        obj.setUser(author);
        obj.setEmail(email);
        obj.setComment(comment);
        // Both texts come from the same date value, so the date and the time always agree.
        obj.setDateStr(DateUtil.formatDateSimple(date));
        obj.setTimeStr(DateUtil.formatDateHourAndMinute(date));
        return obj;
    }
}
