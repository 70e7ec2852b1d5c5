package com.valteno.creatuaplicacion.global.model;

import java.util.regex.Pattern;

/**
 * A product of the shop. The image path is relative to the server's request root, for example
 * "get-image-producto/12/"; quantity is the number of units in the shopping cart.
 */
public class Product {

    /**
     * An opening or closing tag such as "<b>", "</p>" or "<br/>".
     */
    private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>");

    long id;

    /**
     * Name, description and image path have no initial value, so they are null until set. That is
     * why the has- checks test for null as well as empty.
     */
    String name;

    String description;

    float price;

    float discountPrice;

    long familyId;

    String imagePath;

    int width;

    int height;

    /**
     * Starts at 0, meaning no units of it in the cart.
     */
    int quantity;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean hasName() {
        return name != null && name.length() > 0;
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

    /**
     * True when the description holds at least one HTML tag, so it has to be shown as HTML; plain
     * text with a lone "<" or ">" does not count.
     */
    public boolean containsHtmlInDescription() {
        // Text such as "a <b and c> d" also matches: a letter right after "<" and any later ">"
        // make a tag.
        return description != null && HTML_TAG.matcher(description).find();
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * The image path under the server's request root, for example "get-image-producto/12/" gives
     * ".../peticiones/get-image-producto/12/". Check hasImage first.
     */
    public String getRemoteUrl() {
        // A null path ends the URL in "null", and an empty one gives the request root itself.
        return String.format("%s%s", "http://admin.appmaker.example/peticiones/", imagePath);
    }

    /**
     * Width and height are the image size in pixels, 0 when unknown.
     */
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

    public boolean hasImageDimensions() {
        // Both must be positive; one known side alone counts as no dimensions.
        return width > 0 && height > 0;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
