/*
 * Picks the app's display locale from the saved language choice and applies it to the resources of
 * the context held in contextRef. applyLanguage calls getLanguageLocale, which may fall back to
 * getSystemLocale, and then pushes the result into the resource configuration. The switch
 * callbacks in this package read the same contextRef to reach their activity.
 */
package app.group.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.util.Log;

import com.chat.base.base.WKBasePresenter;
import com.chat.base.config.PreferenceStore;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;

import app.locale.LocaleUtils;

public final class LocalePresenter implements WKBasePresenter {
    /**
     * Held weakly, so a presenter kept alive by pending callbacks does not keep the context alive;
     * each reader here checks get() for null.
     */
    public WeakReference contextRef;

    public static Locale getSystemLocale() {
        Locale currentLocale = Locale.getDefault();
        int ver = Build.VERSION.SDK_INT;
        // Below API 24, Locale.getDefault() is returned. From 24, the first locale in the system
        // configuration is used, and any exception falls back to the first entry of
        // LocaleList.getDefault().
        if (ver >= Build.VERSION_CODES.N) {
            try {
                Configuration conf = Resources.getSystem().getConfiguration();
                androidx.core.os.j_2 localeListCompat;
                if (ver >= Build.VERSION_CODES.N) {
                    localeListCompat = new androidx.core.os.j_2(new androidx.core.os.m_2(androidx.core.os.e.a(conf)));
                } else {
                    localeListCompat = androidx.core.os.j_2.a(conf.locale);
                }
                currentLocale = localeListCompat.a.get(0);
            } catch (Exception e) {
                currentLocale = LocaleUtils.firstLocale(LocaleList.getDefault());
            }
        }
        return currentLocale;
    }

    public Locale getLanguageLocale() {
        Locale locale;

        Reference reference = this.contextRef;
        if (reference != null) {
            if (reference.get() != null) {
                // Index 0 follows the system, 1 is English, 2 is Simplified Chinese and 3 is
                // Traditional Chinese; any other stored value, such as 7, is logged and treated as
                // Simplified Chinese.
                int langIndex = PreferenceStore.getInstance().preferences.getInt("save_language", 0);

                if (langIndex == 0) {
                    locale = getSystemLocale();
                } else if (langIndex == 1) {
                    locale = Locale.ENGLISH;
                } else if (langIndex == 2) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                } else if (langIndex == 3) {
                    locale = Locale.TRADITIONAL_CHINESE;
                } else {
                    Locale sysLoc = getSystemLocale();
                    String language = sysLoc.getLanguage();
                    String countryCode = sysLoc.getCountry();
                    Log.e("MultiLanguageUtil", "getLanguageLocale" + langIndex + langIndex);
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
                return locale;
            }
        }
        // Without a live context the preference is never read and the system locale is returned.
        return getSystemLocale();
    }

    public void applyLanguage() {
        if (this.contextRef != null && this.contextRef.get() != null) {
            Locale locale = this.getLanguageLocale();
            Resources resources = ((Context) this.contextRef.get()).getResources();
            Configuration conf = resources.getConfiguration();
            // updateConfiguration makes later resource lookups on this context use the new locale.
            conf.setLocale(locale);
            DisplayMetrics dm = ((Context) this.contextRef.get()).getResources().getDisplayMetrics();
            ((Context) this.contextRef.get()).getResources().updateConfiguration(conf, dm);
        }
    }

    @Override
    public void showLoading() {
    }
}
