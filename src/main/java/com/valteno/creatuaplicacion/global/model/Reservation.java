package com.valteno.creatuaplicacion.global.model;

/**
 * A reservation asked for in the app: who asks, how to reach them, what for and when.
 * The user is the logged user who sent it, or null.
 */
public class Reservation {

    /**
     * Strings start empty, not null. id, date and status stay 0, and user stays null, until set.
     */
    long id = 0;
    String name = "";
    String email = "";
    String telephone = "";
    String text = "";
    long date = 0;
    int status = 0;
    User user;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * The status code the server gives; AndroidReservationStatus turns it into text.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean hasUser() {
        // Test this before reading the user's fields: getUser returns null for a reservation sent
        // with no logged user.
        return user != null;
    }
}
