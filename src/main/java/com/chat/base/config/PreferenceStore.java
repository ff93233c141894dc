/*
 * Each getInstance call makes a new wrapper around the SharedPreferences of AppPreferences. It
 * therefore needs AppPreferences.init first, and all wrappers share one file.
 */
package com.chat.base.config;

import android.content.SharedPreferences;

/**
 * The app's saved settings under the name some callers use: the same SharedPreferences that
 * AppPreferences keeps.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore getInstance() {
        return new PreferenceStore(AppPreferences.getInstance().getPreferences());
    }
}
