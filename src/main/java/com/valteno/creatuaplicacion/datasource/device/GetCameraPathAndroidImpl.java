package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.global.util.FileUtil;
import com.valteno.creatuaplicacion.usecase.get.GetCameraPath;

import java.lang.ref.WeakReference;

/**
 * Resolves the image path after a pick-image activity, preferring returned data over the camera
 * output location.
 */
public class GetCameraPathAndroidImpl implements GetCameraPath {

    WeakReference<Context> contextRef;

    public GetCameraPathAndroidImpl(WeakReference<Context> contextRef){
        this.contextRef = contextRef;
    }


    /**
     * Gets the path of the image picked by the user, either from the camera output
     * or from the data returned by another application.
     *
     * @param data the result data of activity pick image.
     * @return path of the picked image.
     */
    @Override
    public String getCameraPath(Intent data) {
        // contextRef.get() may be null once the context is collected, although the helper expects
        // a non-null context.
        String filePath = getPickImageResultUri(contextRef.get(), data).getPath();
        return filePath;
    }

    public Uri getPickImageResultUri(@NonNull Context context, @Nullable Intent data) {

        // With no intent or no data URI, the result is treated as a camera capture.
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            // Data from any action other than image capture counts as a gallery pick and its URI
            // is used directly.
            isCamera = action != null
                    && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        return !isCamera && data.getData() != null ? data.getData() : getCaptureImageOutputUri(context);
    }

    /** Get the URI to store pictures from camera selection. */
    public static Uri getCaptureImageOutputUri(@NonNull Context context) {
        return FileUtil.getCaptureImageOutputUri(context);
    }


}
