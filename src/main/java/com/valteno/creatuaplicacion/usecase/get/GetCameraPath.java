/*
 * Declares turning an Android Intent's data into a camera path string.
 */
package com.valteno.creatuaplicacion.usecase.get;

import android.content.Intent;

public interface GetCameraPath {

  String getCameraPath(Intent data);
}
