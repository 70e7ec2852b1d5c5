package com.valteno.creatuaplicacion.global.domain;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.valteno.creatuaplicacion.usecase.get.GetTypeface;

/**
 * Loads fonts from the app's asset folder.
 */
public class TypefaceFromAsset implements GetTypeface {


    Context context;


    public TypefaceFromAsset(Context context) {
        this.context = context;
    }


    @Override
    public Typeface get(String fontName) {

        // Stays null when the font file is missing or cannot be read.
        Typeface typeface = null;

        try {

            // obtener el asset manager del contexto
            AssetManager assetManager = context.getAssets();

            // crear un typeface a través de assetManager desde el archivo
            typeface = Typeface.createFromAsset(assetManager, fontName);

        } catch (RuntimeException ex) {

            // si la fuente no se puede cargar se devuelve null
        }

        return typeface;
    }
}
