package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CImage;

import java.io.File;

/**
 * <pre>
 *  Tells if image exists, checks at disk.
 * </pre>
 */
public class ValidLocalImage {

    CImage image;

    public ValidLocalImage(CImage image) {
        this.image = image;
    }

    public boolean isValid() {
        // An empty path is rejected before touching the disk; a null path would throw.
        return !image.getPath().isEmpty() && new File(image.getPath()).exists();
    }
}
