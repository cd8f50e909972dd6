/*
 * Reads and writes string settings in one private SharedPreferences file named after the package.
 * The screens and the application use it to share values such as font_path and key_size.
 */
package com.fast.keyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance(Context context) {
        // Each call builds a new wrapper, but they all reach the same underlying preferences, so a
        // value written through one is read through another.
        return new PreferenceUtils(context);
    }

    // A null value removes the key.
    public void setValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getValue right
        // after this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
