/*
 * Gives the absolute path of the App's PDF directory.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.usecase.get.GetPdfFolder;

public class GetPdfFolderImpl implements GetPdfFolder {

    Context context;

    public GetPdfFolderImpl(Context context){
        this.context = context;
    }

    @Override
    public String getPdfFolderPath(){
        // Any context other than the App instance yields an empty string instead of a path.
        if(context instanceof App){
            return ((App)context).getPdfDirectory().getAbsolutePath();
        }else{
            return "";
        }
    }
}
