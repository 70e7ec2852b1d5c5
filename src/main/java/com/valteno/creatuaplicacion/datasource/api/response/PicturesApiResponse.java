/*
 * Converts each entry of the imagenes list into a CImage through its parsePicture method and
 * returns them as a new list, keeping their order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.PictureApiEntry;
import com.valteno.creatuaplicacion.global.model.CImage;

import java.util.ArrayList;
import java.util.List;

public class PicturesApiResponse extends GenericApiResponse {
    List<PictureApiEntry> imagenes;
    public PicturesApiResponse() { }

    public List<CImage> parsePictures() {
        List<CImage> images = new ArrayList<>();
        // When imagenes is null the result is an empty list, never null.
        if (imagenes != null) {
            for(PictureApiEntry e : imagenes) {
                images.add(e.parsePicture());
            }
        }
        return images;
    }
}
