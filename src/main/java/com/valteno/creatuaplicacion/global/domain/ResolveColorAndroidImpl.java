/*
 * Parses the string with Android's Color.parseColor, which throws IllegalArgumentException for
 * unrecognized formats.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.graphics.Color;

public class ResolveColorAndroidImpl implements ResolveColor {

    @Override
    public int resolveColor(String colorRgb) {
        return Color.parseColor(colorRgb);
    }
}
