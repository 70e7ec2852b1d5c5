/*
 * Holds one coupon as the screens read it: title, text, the two prices, an active flag and an
 * optional image with its size. Fields start at "", 0 or false until they are set.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * A coupon with its regular price and its coupon price. The image path is relative to the image
 * server; an empty path means no image.
 */
public class Coupon {

    long id = 0;
    String title = "";
    String text = "";
    /**
     * Prices are float, so a value such as 9.99 is kept only approximately.
     */
    float price = 0;
    float reducedPrice = 0;
    boolean active = false;
    String imagePath = "";
    /**
     * Width and height stay 0 until set, which means the image size is unknown.
     */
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getReducedPrice() {
        return reducedPrice;
    }

    public void setReducedPrice(float reducedPrice) {
        this.reducedPrice = reducedPrice;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Null and "" both mean no image, so call this before getImageUrl.
     */
    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * The image path appended to the image server's root.
     */
    public String getImageUrl() {
        // With an empty path the result is the bare server root, which is not an image, so
        // hasImage decides whether to load it; for a path "img/3.jpg" the result is the root
        // followed by "img/3.jpg".
        return String.format("%s%s", "http://admin.appmaker.example/peticiones/", imagePath);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
