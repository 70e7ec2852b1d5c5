package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import com.valteno.creatuaplicacion.usecase.get.GetTypeface;

import java.util.HashMap;
import java.util.Map;

public class FontFactory {

    public static final String FONTS_FOLDER = "fonts/";

    /**
     * Asset paths already carry the fonts/ prefix, so getTypeface(name, style) leaves them
     * unchanged.
     */
    public static final String DEFAULT_REGULAR_TYPEFACE_NAME = "fonts/FuturaStd-Medium.otf";
    public static final String DEFAULT_BOLD_TYPEFACE_NAME = "fonts/FuturaStd-Bold.otf";
    public static final String DEFAULT_ITALIC_TYPEFACE_NAME = "fonts/FuturaStd-Italic.otf";

    /**
     * Static caches shared by every FontFactory instance; each is loaded on first use and kept
     * afterwards.
     */
    protected static Typeface sTypefaceBold = null;
    protected static Typeface sTypefaceRegular = null;
    protected static Typeface sTypefaceLight = null;

    static Map<String, Typeface> typefaces = new HashMap<>();

    Context context;

    GetTypeface getTypeface;

    public FontFactory(Context context, GetTypeface getTypeface) {
        this.context = context;
        this.getTypeface = getTypeface;
    }

    public Typeface getBoldTypeface() {
        if (sTypefaceBold == null) {
            // Load a custom font from asset folder
            sTypefaceBold = getTypeface(DEFAULT_BOLD_TYPEFACE_NAME, Typeface.BOLD);
        }
        return sTypefaceBold;
    }

    public Typeface getItalicTypeface() {
        if (sTypefaceLight == null) {
            // Load a custom font from asset folder
            sTypefaceLight = getTypeface(DEFAULT_ITALIC_TYPEFACE_NAME, Typeface.NORMAL);
        }
        return sTypefaceLight;

    }

    public Typeface getRegularTypeface() {
        if (sTypefaceRegular == null) {
            // Load a custom font from asset folder
            sTypefaceRegular = getTypeface(DEFAULT_REGULAR_TYPEFACE_NAME, Typeface.NORMAL);
        }
        return sTypefaceRegular;
    }

    public Typeface getTypeface(String name) {

        // A null name falls back to the regular typeface, since the two-argument overload would
        // fail on null.
        return name!=null ? getTypeface(name, Typeface.NORMAL) : getRegularTypeface();
    }

    public Typeface getTypeface(String name, int defaultStyle) {

        // Add the assets folder
        if(!name.startsWith(FONTS_FOLDER)) name = FONTS_FOLDER + name;

        Typeface tf;

        if(typefaces.containsKey(name)) {
            tf = typefaces.get(name);
        }
        else  {
            // Load a custom font from asset folder
            tf = getTypeface.get(name);
            // Failed loads are not cached, so a missing font is requested again on every call and
            // the regular typeface is returned, or the system default if the regular one is missing.
            if (tf != null) {
                typefaces.put(name, tf);
            } else {
                // Not found
                tf = name.equals(DEFAULT_REGULAR_TYPEFACE_NAME)
                        ? Typeface.defaultFromStyle(defaultStyle) : getRegularTypeface();
            }
        }

        return tf;
    }

    public Typeface getTypeface(int style) {
        // Only BOLD is recognised; italic and every other style map to regular.
        return style == Typeface.BOLD ? getBoldTypeface() : getRegularTypeface();
    }
}
