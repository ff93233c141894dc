// Stand-in for appcompat's ActionMode.Callback: create, prepare, item clicked, destroyed.
package i;

import android.view.MenuItem;

import androidx.appcompat.view.menu.p_2;

public interface b_2 {
    boolean G(c_2 mode, p_2 menu);

    boolean P(c_2 mode, p_2 menu);

    boolean a(c_2 mode, MenuItem item);

    void o(c_2 mode);
}
