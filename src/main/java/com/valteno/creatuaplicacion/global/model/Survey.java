package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey sent to a user, with its questions. The parent id is the id of the survey it was made
 * from. The image path is relative to the image server, for example "get-image-producto/453/";
 * an empty path means no image. Width and height stay 0, since nothing sets them.
 */
public class Survey {

    /**
     * Every string starts empty and every number at 0, so the has- checks only meet null after a
     * setter stores it.
     */
    long id = 0;
    long parentId = 0;
    long userId = 0;
    String title = "";
    String description = "";
    String imagePath = "";
    long date = 0;
    int width = 0;
    int height = 0;
    boolean read = false;
    boolean saved = false;
    boolean replied = false;
    /**
     * Starts empty. setQuestions keeps the given list itself, so later changes to that list show
     * here.
     */
    List<Question> questions = new ArrayList<Question>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasTitle() {
        return title != null && title.length() > 0;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean hasDescription() {
        return description != null && description.length() > 0;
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
    public String getRemoteUrl() {
        // Check hasImage first: an empty path gives the server root itself, and a null one ends
        // the URL in "null".
        return String.format("%s%s", "http://admin.appmaker.example/peticiones/", imagePath);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasImageDimensions() {
        // Stays false while width and height keep their initial 0.
        return width > 0 && height > 0;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setReplied(boolean replied) {
        this.replied = replied;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }
}
