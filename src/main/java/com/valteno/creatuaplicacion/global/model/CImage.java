package com.valteno.creatuaplicacion.global.model;

/**
 * An image of the company gallery: its path and its size in pixels (0 when unknown).
 */
public class CImage {

    long id;

    /**
     * Starts as "", not null; width and height stay 0 until set.
     */
    String path = "";

    int width;

    int height;

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
