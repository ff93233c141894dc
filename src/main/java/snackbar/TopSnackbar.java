/*
 * Builds a TextView with the text in the parent's context, keeps an optional callback, and adds
 * the view to the top of the parent when shown; setCallback returns this for chaining.
 */
package snackbar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import common.SnackbarCallback;

/** A notice bar shown at the top of a view group. */
public class TopSnackbar {
    public final ViewGroup parent;
    public final TextView view;
    public SnackbarCallback callback;

    private TopSnackbar(ViewGroup parent, String text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setText(text);
    }

    public static TopSnackbar make(ViewGroup parent, String text) {
        return new TopSnackbar(parent, text);
    }

    public TopSnackbar setCallback(SnackbarCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // TOP gravity takes effect only in a FrameLayout parent; a second show on the same
        // instance throws, since the view already has a parent.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }
}
