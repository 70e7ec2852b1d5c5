/*
 * Adapts the CreateCopyOfImage use case to FileUtil.createCopyOfImage and returns that helper's
 * string unchanged.
 */
package com.valteno.creatuaplicacion.datasource.device;

import com.valteno.creatuaplicacion.global.util.FileUtil;
import com.valteno.creatuaplicacion.usecase.insert.CreateCopyOfImage;

public class CreateCopyOfImageImpl implements CreateCopyOfImage {

    @Override
    public String createCopyOfImage(String filename){
        return FileUtil.createCopyOfImage(filename);
    }
}
