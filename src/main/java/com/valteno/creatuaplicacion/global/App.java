/*
 * Sets up process-wide services when the application starts: onCreate first configures the
 * database library, then installs a shared image loader whose memory cache lives in an
 * app-specific external folder. Both folders come from getExternalFilesDir, which returns null
 * when shared storage is unavailable, so each caller checks for null before creating the folder.
 */
package com.valteno.creatuaplicacion.global;

import android.app.Application;

import com.valteno.creatuaplicacion.ui.picasso.PicassoImageCache;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.OkHttpClient;

public class App extends Application {

    public static final String IMAGES_DIRECTORY = "images";

    /**
     * The database is initialised before the image cache, so the database is ready even if the
     * image step is skipped.
     */
    @Override public void onCreate() {
        super.onCreate();
        initializeDatabase();
        initializeImageCache();
    }

    protected void initializeDatabase() {
        FlowManager.init(new FlowConfig.Builder(this).build());
    }

    public File getPdfDirectory() {
        File result = getExternalFilesDir(CT.PDF_FOLDER);
        if (result != null) {
            result.mkdirs();
        }
        return result;
    }

    /** Picasso configuration */
    public void initializeImageCache() {
        // When null, no custom singleton is installed and the image library falls back to its own
        // default instance.
        File cacheDir = getPicturesDir();
        if (cacheDir != null) {
            cacheDir.mkdirs();
            OkHttpClient client = new OkHttpClient();
            Cache cache = new PicassoImageCache(this, cacheDir);
            Picasso picasso = new Picasso.Builder(this)
                    .downloader(new OkHttp3Downloader(client))
                    .memoryCache(cache)
                    .build();
            // The image library allows its singleton to be set only once per process, so this
            // method must not run a second time.
            Picasso.setSingletonInstance(picasso);
        }
    }

    public File getPicturesDir() {
        File result = getExternalFilesDir(IMAGES_DIRECTORY);
        return result;
    }
}
