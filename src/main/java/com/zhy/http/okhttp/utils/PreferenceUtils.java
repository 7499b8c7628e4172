/*
 * Reads and writes strings and ints in the app's default SharedPreferences, fetched afresh on each
 * call.
 */
package com.zhy.http.okhttp.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default shared preferences.
 */
public class PreferenceUtils {

    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply writes to disk in the background, but the getters can read the new value straight
        // away.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        // Reading an int under a key that holds a string throws ClassCastException, so each key
        // must keep one type.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
