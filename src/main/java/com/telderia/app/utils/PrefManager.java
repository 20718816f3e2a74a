package com.telderia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings of the app (user, subscription, configuration, subtitle style), all kept in
 * one SharedPreferences file.
 */
public class PrefManager {

    private static final String PREF_NAME = "app_pref";

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Returns null when the key was never stored. */
    public String getString(String key) {
        return pref.getString(key, null);
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /** Returns 0 when the key was never stored. */
    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    /** Returns false when the key was never stored. */
    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        pref.edit().remove(key).apply();
    }
}
