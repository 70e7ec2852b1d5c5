/*
 * Holds one answer option of a choice question as an id and a text; a Question stores the chosen
 * option by its id.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * One answer option of a choice question.
 */
public class Option {

    int id = 0;
    String text = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
