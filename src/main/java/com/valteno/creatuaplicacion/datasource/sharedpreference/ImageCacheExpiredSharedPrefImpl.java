/*
 * Keeps a caching timestamp in preferences to decide when images are stale, and empties the app's
 * pictures directory on request. setImageCachingTime records the reference time that isExpired
 * later compares against.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.usecase.get.ImageCacheExpired;

import java.io.File;

public class ImageCacheExpiredSharedPrefImpl
        implements ImageCacheExpired
{

    private static final int DAY_MS = 1000 * 60 * 60 * 24;
    private static final long THIRTY_SECONDS = 1000 * 30;
    private static final String PREFERENCE_IMAGE_CACHING_TIME = "imageCachingTime";

    Context context;

    public ImageCacheExpiredSharedPrefImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isExpired(long ms) {
        long currentMs = PreferenceHelper.getLong(context, PREFERENCE_IMAGE_CACHING_TIME);
        // Expired only when ms is more than thirty seconds past the stored time: with a stored
        // 1000000, ms 1030000 is not expired and 1030001 is.
        return ms > (currentMs + THIRTY_SECONDS);
    }

    @Override
    public void clearImageCache() {
        // Nothing is deleted unless the application object is App, since the directory comes from
        // it; each direct entry of the directory is deleted.
        if (context.getApplicationContext() instanceof App) {
            File dir = ((App) context.getApplicationContext()).getPicturesDir();
            if (dir != null && dir.isDirectory())
            {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(dir, children[i]).delete();
                }
            }
        }
    }

    @Override
    public void setImageCachingTime(long ms) {
        PreferenceHelper.putLong(context, PREFERENCE_IMAGE_CACHING_TIME, ms);
    }
}
