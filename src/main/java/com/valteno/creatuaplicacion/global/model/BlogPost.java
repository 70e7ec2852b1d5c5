/*
 * Plain data holder for a blog post. Its fields start at 0, "" or an empty list instead of null.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Entidad post.
 */
public class BlogPost {

    long id = 0;
    String title = "";
    String text = "";
    long date = 0;
    String imagePath = "";
    int imageWidth = 0;
    int imageHeight = 0;
    String timeStr = "";
    List<Comment> comments = new ArrayList<Comment>();

    public long getId() {
        return id;
    }

    public void setId(long i) {
        this.id = i;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String ti) {
        this.title = ti;
    }

    public String getText() {
        return text;
    }

    /**
     * Text must be non-null. Keeps at most the first 250 characters and always appends "...", so a
     * 100-character text becomes 100 characters followed by "...".
     */
    public String getMiniTexto() {
        return this.text.substring(0, Math.min(this.text.length(), 250)).concat("...");
    }

    public void setText(String t) {
        this.text = t;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * Stores the given list reference as it is.
     */
    public void setComments(List<Comment> com) {
        comments = com;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean hasImage(){
        return hasImagePath();
    }

    /**
     * True only for a non-null, non-empty path.
     */
    public boolean hasImagePath() {
        return this.imagePath != null && this.imagePath.length()>0;
    }

    /**
     * The default 0 counts as an invalid date.
     */
    public boolean hasValidDate() {
        return date>0;
    }

    /**
     * Built from the id alone, not from imagePath: a fixed base address followed by
     * get-image-blog/<id>/. For example, id 42 ends in "get-image-blog/42/".
     */
    public String getImageUrl()  {
        return String.format("%sget-image-blog/%d/", "http://admin.appmaker.example/peticiones/", this.id);
    }

    public int getWidth() {
        return imageWidth;
    }

    public void setWidth(int width) {
        this.imageWidth = width;
    }

    public int getHeight() {
        return imageHeight;
    }

    public void setHeight(int height) {
        this.imageHeight = height;
    }
}
