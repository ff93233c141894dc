/*
 * A single instance that forwards integer writes to AppPreferences.
 */
package com.chat.base.config;

/**
 * The app's saved settings under the name some callers use; they are kept in AppPreferences.
 */
public class SharedPrefs {
    private static final SharedPrefs INSTANCE = new SharedPrefs();

    public static SharedPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * The value comes before the key here, the reverse of AppPreferences.putInt.
     */
    public void putInt(int value, String key) {
        AppPreferences.getInstance().putInt(key, value);
    }
}
