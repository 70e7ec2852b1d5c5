/*
 * Holds a single text value with a getter and setter.
 */
package com.valteno.creatuaplicacion.global.model;

public class Greeting {

    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
