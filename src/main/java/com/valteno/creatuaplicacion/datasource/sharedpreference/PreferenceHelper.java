/*
 * Stores and reads single values in the app's default shared preferences file through static
 * methods. Each call takes a Context and looks the file up anew, so no state is kept here. Writes
 * go through an editor and apply(), so they reach memory at once and are written to disk in the
 * background.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes the app's values in its default preferences file. A missing key reads as "",
 * 0, false or an empty set.
 */
public class PreferenceHelper {

    /**
     * Every getter and setter goes through this, so all of them share one file.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static long getLong(Context context, String key) {
        return getPreferences(context).getLong(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static float getFloat(Context context, String key) {
        return getPreferences(context).getFloat(key, 0f);
    }

    /**
     * Returns a copy, so the caller may change it.
     */
    public static Set<String> getStringSet(Context context, String key) {
        // The fallback is a new empty set, so a missing key still yields an empty copy rather than
        // null.
        return new HashSet<>(getPreferences(context).getStringSet(key, new HashSet<String>()));
    }

    public static void putString(Context context, String key, String value) {
        // apply() returns before the disk write ends; a read right after still sees the new value
        // in memory.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        getPreferences(context).edit().putFloat(key, value).apply();
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        getPreferences(context).edit().putStringSet(key, value).apply();
    }

    /**
     * Removes every value in the file.
     */
    public static void clear(Context context) {
        // Every key is removed, including keys that the setters here did not write.
        getPreferences(context).edit().clear().apply();
    }
}
