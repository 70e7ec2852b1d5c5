package com.valteno.creatuaplicacion.global.model;

/**
 * A comment on the app. The user is the author's name, and the date and time are kept as the
 * text the server sends.
 */
public class Comment {

    long id = 0;
    String user = "";
    String email = "";
    String comment = "";
    String dateStr = "";
    String timeStr = "";
    /**
     * Starts as false, so a comment stays out of the list until it is marked active.
     */
    boolean active = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    /**
     * The time text is kept exactly as given; nothing parses it.
     */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Only active comments are shown in the app's comment list.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
