package com.valteno.creatuaplicacion.global.model;

/**
 * What a share intent sends: a title and a text.
 */
public class ShareAppInfo {

    String title;

    String text;

    /**
     * Both are stored as given, null included; the class has no setters to change them.
     */
    public ShareAppInfo(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
