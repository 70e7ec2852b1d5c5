package com.valteno.creatuaplicacion.global.model;

/**
 * A notification kept in the app's notification list. Its type says how the detail screen shows
 * it: as text, as an image (path is the image path on the server) or as a PDF (path is the file
 * name). A notification made without a type is a text one, the same default the server's entry
 * uses.
 */
public class CNotification {

    /**
     * The three type values must stay distinct, or the isType checks below overlap.
     */
    public static final int TYPE_TEXT = 1;

    public static final int TYPE_IMAGE = 2;

    public static final int TYPE_PDF = 3;

    long id;

    /**
     * Title, text and path start as null, unlike most models here, so check before using them.
     */
    String title;

    String text;

    String path;

    int type = TYPE_TEXT;

    /**
     * Milliseconds since the epoch; 0 means no date.
     */
    long date;

    long userId;

    /**
     * The id of the item the notification is about, for example the offer of an offer push.
     */
    long itemId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A type outside 1 to 3 makes all three checks false.
     */
    public boolean isTypeText() {
        return type == TYPE_TEXT;
    }

    public boolean isTypeImage() {
        return type == TYPE_IMAGE;
    }

    public boolean isTypePdf() {
        return type == TYPE_PDF;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean hasDate() {
        // Negative values count as no date as well as 0.
        return date > 0;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
