/*
 * Turns the URI returned by an image-picking activity into a file-system path. It queries the
 * content resolver for that URI's MediaStore _data column and reads the first row.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.valteno.creatuaplicacion.usecase.get.GetGalleryPath;

import java.lang.ref.WeakReference;

public class GetGalleryPathAndroidImpl implements GetGalleryPath {

    WeakReference<Context> contextRef;

    public GetGalleryPathAndroidImpl(WeakReference<Context> contextRef){
        this.contextRef = contextRef;
    }

    @Override
    public String getGalleryPath(Intent data){
        // The empty string is returned when there is no intent, no URI, no cursor or no row.
        String picturePath = "";
        if (null != data && data.getData() != null) {

            // Get the Image from data
            Uri selectedImage = data.getData();
            // Only the _data column, which holds the file path on MediaStore rows, is requested.
            String[] filePathColumn = { "_data" };

            // Get the cursor
            Cursor cursor = contextRef.get().getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Move to first row
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the returned row has no _data column.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                picturePath = cursor.getString(columnIndex);
            }
            // The cursor is closed whether or not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }
        return picturePath;
    }
}
