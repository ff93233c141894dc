// Stand-in for androidx.core's LocaleListPlatformWrapper (shrunk name m_2): a LocaleList behind l_2.
package androidx.core.os;

import android.os.LocaleList;

import java.util.Locale;

public final class m_2 implements l_2 {
    private final LocaleList list;

    public m_2(LocaleList list) {
        this.list = list;
    }

    @Override
    public Locale get(int index) {
        return list.get(index);
    }
}
