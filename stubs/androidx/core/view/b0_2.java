// Stand-in for androidx.core's OnApplyWindowInsetsListener under its short name (N); the long name hands on to N.
package androidx.core.view;

import android.view.View;

public interface b0_2 extends OnApplyWindowInsetsListener {
    WindowInsetsCompat N(View v, WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return N(v, insets);
    }
}
