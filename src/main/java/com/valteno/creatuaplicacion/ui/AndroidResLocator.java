/*
 * Adapts ResLocator to an Android Context, looking strings up by resource id and falling back to
 * an empty string when constructed with a null context.
 */
package com.valteno.creatuaplicacion.ui;

import android.content.Context;

public class AndroidResLocator implements ResLocator {

    Context context;

    public AndroidResLocator(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {

        return context != null ? context.getString(resId) : "";
    }

    @Override
    public String getString(int resId, Object... formatArgs) {

        return context != null ? context.getString(resId, formatArgs) : "";
    }
}
