/*
 * Declares looking up an Android Typeface by the given string.
 */
package com.valteno.creatuaplicacion.usecase.get;

import android.graphics.Typeface;

public interface GetTypeface {

  Typeface get(String typeface);
}
