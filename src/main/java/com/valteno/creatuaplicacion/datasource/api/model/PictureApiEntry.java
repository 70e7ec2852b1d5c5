/*
 * Maps an image entry into a CImage with id, path, width and height; CompanyApiEntry uses it to
 * build the company's image list.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CImage;

public class PictureApiEntry {

    int idImagen = 0;
    String path = "";
    int width = 0;
    int height = 0;



    public CImage parsePicture() {

        CImage obj = new CImage();

        obj.setId(idImagen);
        obj.setPath(path);
        obj.setWidth(width);
        obj.setHeight(height);

        return obj;

    }

}
