package com.valteno.creatuaplicacion.global.domain;

/**
 * Original image dimensions used to compute a display height for a given width.
 */
public class ImageBounds {

    int width = 0;
    int height = 0;

    /**
     * Stays 0 when built with the two-argument constructor, which selects the fixed fallback
     * below.
     */
    float density;

    public ImageBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ImageBounds(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /**
     * If we have width and height data, the image dimensions...
     * we return the proportional height to fit the image in maximum width [screenWidth] returned in current
     * device 'pixels' units.
     * <p/>
     * If we do not have dimensions the image... we return a default height multiplied by density.
     * <p/>
     *
     * @return current device pixels
     */
    public int calculateHeightBasedOnWidth(int screenWidth) {

        int height = 0;

        if (this.height > 0 && width > 0 && screenWidth > 0) {

            // Keeps the aspect ratio, e.g. 400x300 on a 1080 screen gives 300*1080/400 = 810.
            // Integer division truncates.
            height = this.height * screenWidth / width;

        } else if (this.height == 0 && width == 0) {

            // Unknown size: 350 scaled by density, e.g. 3.0 gives 1050, or 600 when density is
            // unset.
            height = density != 0 ? (int) (350 * density) : 600;
        } else {
            // Only one dimension known or no screen width: falls back to a square using
            // screenWidth.
            height = screenWidth;
        }
        return height;
    }
}
