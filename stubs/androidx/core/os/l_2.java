// Stand-in for androidx.core's LocaleListInterface (shrunk name l_2).
package androidx.core.os;

import java.util.Locale;

public interface l_2 {
    Locale get(int index);
}
