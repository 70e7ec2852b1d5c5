package com.valteno.creatuaplicacion.global.model;

/**
 * An event on a date, with an optional time text and image. The image path is relative to the
 * image server; an empty path means no image. Width and height are the image's, 0 when unknown.
 */
public class Event {

    long id = 0;
    String title = "";
    String description = "";
    long date = 0;
    String dayOfWeek = "";
    /**
     * An empty time text means the event has no time.
     */
    String timeStr = "";
    String imagePath = "";
    int width = 0;
    int height = 0;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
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

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
