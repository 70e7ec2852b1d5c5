/*
 * Holds the fields of a contact form message before it is sent. Text fields start as "" and
 * numbers start as 0, so an untouched form has type 0 and counts as a plain message.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A message sent through a contact form. The type tells what the form asks for: 1 a
 * reservation, 2 an appointment, anything else a plain contact message.
 */
public class ContactForm {

    long appId = 0;
    String name = "";
    String email = "";
    String telephone = "";
    String message = "";
    long date = 0;
    /**
     * 0 matches neither 1 nor 2, so by default the form is a plain contact message.
     */
    int type = 0;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null and "" both count as missing, but a name of only spaces counts as present; the other
     * hasX checks follow the same rule.
     */
    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean hasEmail() {
        return email != null && email.length() > 0;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean hasTelephone() {
        return telephone != null && telephone.length() > 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean hasMessage() {
        return message != null && message.length() > 0;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
