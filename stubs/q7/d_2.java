// Stand-in for Material's ViewOverlay wrapper (obfuscated q7.d_2): the overlay of a parent view.
package q7;

import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class d_2 {
    public final ViewGroupOverlay a;

    public d_2(ViewGroup parent) {
        this.a = parent.getOverlay();
    }
}
