// Stand-in for Material's Snackbar under its short name: the app's top notice bar made, called back and shown.
package nb;

import android.view.ViewGroup;

import common.SnackbarCallback;
import snackbar.TopSnackbar;

public final class g_2 {
    public final TopSnackbar bar;

    private g_2(TopSnackbar bar) {
        this.bar = bar;
    }

    public static g_2 f(ViewGroup parent, String text) {
        return new g_2(TopSnackbar.make(parent, text));
    }

    public g_2 g(SnackbarCallback callback) {
        bar.setCallback(callback);
        return this;
    }

    public void h() {
        bar.show();
    }
}
