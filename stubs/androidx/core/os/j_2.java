// Stand-in for androidx.core's LocaleListCompat (shrunk name j_2): the list is held in a.
package androidx.core.os;

import android.os.LocaleList;

public final class j_2 {
    public final l_2 a;

    public j_2(l_2 list) {
        this.a = list;
    }

    public static j_2 a(java.util.Locale... locales) {
        return new j_2(new m_2(new LocaleList(locales)));
    }
}
