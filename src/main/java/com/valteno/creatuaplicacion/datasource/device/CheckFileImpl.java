/*
 * Reports whether a named file exists in the application's PDF directory.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.usecase.get.CheckFile;

import java.io.File;

public class CheckFileImpl implements CheckFile {

    Context applicationContext;

    public CheckFileImpl(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public boolean pdfExists(String filename){
        // The stored context must be the App instance itself, or the cast throws
        // ClassCastException.
        App app = (App)applicationContext;
        File file = new File(app.getPdfDirectory(), filename);
        return file.exists();
    }
}
