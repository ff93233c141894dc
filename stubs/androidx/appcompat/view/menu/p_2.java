// Stand-in for appcompat's MenuBuilder (shrunk name p_2): the Menu its callbacks are handed.
package androidx.appcompat.view.menu;

import android.view.Menu;

public abstract class p_2 implements Menu {
}
