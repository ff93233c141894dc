// Stand-in for androidx.core's shrunk ConfigurationCompat helper (e): a() reads a configuration's locales.
package androidx.core.os;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class e {
    private e() {
    }

    public static LocaleList a(Configuration configuration) {
        return configuration.getLocales();
    }
}
