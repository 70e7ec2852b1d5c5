/*
 * Ignores the input and returns 0 for any color string.
 */
package com.valteno.creatuaplicacion.global.domain;

public class ResolveColorEmptyImpl implements ResolveColor {

    @Override
    public int resolveColor(String colorRgb) {
        return 0;
    }
}
