package com.valteno.creatuaplicacion.global.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    private static final String CAPTURE_IMAGE_FILE_NAME = "pickImageResult.jpeg";

    /**
     * The file the camera writes its photo to: in the external cache directory, or in the internal
     * one when there is no external storage. It is a file URI, so its getPath() is the file path.
     */
    public static Uri getCaptureImageOutputUri(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The name is fixed, so each capture overwrites the photo left by the one before.
        return Uri.fromFile(new File(dir, CAPTURE_IMAGE_FILE_NAME));
    }

    /**
     * Copies the file to the path GenerateCopyPath gives for it ("a/b.jpg" to "a/b_copy.jpg") and
     * returns that path. When that path is the same as the original (no extension) or the copy
     * fails, the original path is returned.
     */
    public static String createCopyOfImage(String path) {
        String copyPath = new GenerateCopyPath().forPath(path);
        // An empty copy path is handled like one equal to the original: nothing is copied.
        if (copyPath.length() == 0 || copyPath.equals(path)) {
            return path;
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(path);
            out = new FileOutputStream(copyPath);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A copy that fails midway leaves its partial file at copyPath; the original path is
            // returned instead.
            return path;
        } finally {
            // Runs on success and after the catch. close skips null, so a stream never opened is
            // passed over, and close errors are only printed.
            close(in);
            close(out);
        }
        return copyPath;
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
