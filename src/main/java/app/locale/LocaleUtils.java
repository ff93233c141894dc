/*
 * Picks the preferred locale from a LocaleList, falling back to Locale.getDefault so that an empty
 * list still yields a usable locale.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Locale list helpers.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The list's first locale, or the default one when the list is empty. */
    public static Locale firstLocale(LocaleList list) {
        return list.isEmpty() ? Locale.getDefault() : list.get(0);
    }
}
