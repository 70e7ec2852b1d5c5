/*
 * Turns a color string into an int color value.
 */
package com.valteno.creatuaplicacion.global.domain;

public interface ResolveColor {

    int resolveColor(String colorRgb);
}
