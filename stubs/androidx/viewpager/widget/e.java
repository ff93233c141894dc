// Stand-in for a shrunk androidx helper class (androidx.viewpager.widget.e): l() reads a text field.
package androidx.viewpager.widget;

import android.widget.EditText;

public final class e {
    private e() {
    }

    /** The field's current text, "" when it has none. */
    public static String l(EditText editText) {
        return String.valueOf(editText.getText());
    }
}
