package com.valteno.creatuaplicacion.ui.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Picasso memory cache backed by a folder: every bitmap Picasso keeps in memory is also written
 * to a file, and a bitmap missing from memory is read back from its file, so images survive a
 * restart. Files are named "&lt;hash of uri&gt;_&lt;hash of key&gt;.png", the uri being the part
 * of Picasso's key before its first line break, so clearKeyUri can find them.
 */
public class PicassoImageCache implements Cache {

    /**
     * Picasso puts the uri first in its keys and the other request details after this break, so
     * the key "u\nr" has the uri "u".
     */
    private static final char KEY_SEPARATOR = '\n';

    LruCache memoryCache;
    File directory;

    public PicassoImageCache(Context context, File directory) {
        this.memoryCache = new LruCache(context);
        this.directory = directory;
    }

    @Override
    public Bitmap get(String key) {
        // Memory is checked first, and a bitmap read from a file goes back into memory. A file
        // that does not decode gives null, which is returned as a miss and not cached.
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap == null) {
            File file = fileForKey(key);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    memoryCache.set(key, bitmap);
                }
            }
        }
        return bitmap;
    }

    @Override
    public void set(String key, Bitmap bitmap) {
        // Memory is set before the file is written, so a failed write still leaves the bitmap
        // cached. PNG is lossless, so the quality of 100 is ignored.
        memoryCache.set(key, bitmap);
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileForKey(key));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Without the file the bitmap is still cached in memory.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int size() {
        // Counts memory only; bitmaps that are only in files are not included.
        return memoryCache.size();
    }

    @Override
    public int maxSize() {
        return memoryCache.maxSize();
    }

    @Override
    public void clear() {
        memoryCache.clear();
        // Deletes every file in the folder, whatever wrote it. listFiles gives null when the
        // folder is missing or unreadable, and then nothing is deleted.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Override
    public void clearKeyUri(String uri) {
        memoryCache.clearKeyUri(uri);
        // Must be exactly the uri text that fileForKey cut from the key, since only its hash is
        // compared.
        String prefix = hash(uri) + "_";
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(prefix)) {
                    file.delete();
                }
            }
        }
    }

    private File fileForKey(String key) {
        // A key with no line break is its own uri, so both parts of the name hash the same text.
        int separator = key.indexOf(KEY_SEPARATOR);
        String uri = separator >= 0 ? key.substring(0, separator) : key;
        return new File(directory, hash(uri) + "_" + hash(key) + ".png");
    }

    /**
     * MD5 of the text as hex digits, short and safe as part of a file name.
     */
    private static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // %02x prints a byte unsigned in two digits, so -85 gives "ab". MD5's 16 bytes
                // make a 32-character hash.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must offer MD5 and UTF-8, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
