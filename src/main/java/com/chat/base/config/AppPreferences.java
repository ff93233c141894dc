/*
 * Wraps the "wk_preferences" SharedPreferences behind one static instance that init sets. Every
 * getter and putter reads or writes that file by key. getInstance returns null until init has run.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings kept across restarts, in one SharedPreferences file. The Application calls
 * init before anything reads them.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        // The application context keeps the instance from holding on to the Context passed in.
        prefs = context.getApplicationContext().getSharedPreferences("wk_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // Calling init again replaces the instance with a new wrapper of the same file.
        instance = new AppPreferences(context);
    }

    public static synchronized AppPreferences getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
