package com.valteno.creatuaplicacion.global.model;

/**
 * A news item. The image path is relative to the image server, for example
 * "get-image-noticia/7/"; an empty path means the item has no image.
 */
public class News {

    long id = 0;
    String title = "";
    String text = "";
    long date = 0;
    String imagePath = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * An exact match on the id; the default 0 matches any item whose id was never set.
     */
    public boolean hasId(long id) {
        return this.id == id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
     * The default date 0, which DateUtil.parseDate also gives for an unreadable date, and any
     * negative value count as invalid.
     */
    public boolean hasValidCreationDate() {
        return date > 0;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * The image path appended to the image server's root.
     */
    public String getImageUrl() {
        // With an empty path the result is the root alone, so check hasImage first.
        return String.format("%s%s", "http://admin.appmaker.example/peticiones/", imagePath);
    }

    /**
     * Same as getImageUrl.
     */
    public String getRemoteUrl() {
        // Gives the same URL as getImageUrl, so both must stay in step.
        return getImageUrl();
    }
}
