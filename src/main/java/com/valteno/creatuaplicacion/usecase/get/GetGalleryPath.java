/*
 * Declares turning an Android Intent's data into a gallery path string.
 */
package com.valteno.creatuaplicacion.usecase.get;

import android.content.Intent;

public interface GetGalleryPath {

  String getGalleryPath(Intent data);
}
