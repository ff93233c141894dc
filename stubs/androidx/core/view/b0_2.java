// Stand-in for androidx.core's OnApplyWindowInsetsListener under its short name (N); the long name hands on to N.
package androidx.core.view;

import android.view.View;

public interface b0_2 extends OnApplyWindowInsetsListener {
    t2_2 N(View v, t2_2 insets);

    @Override
    default t2_2 onApplyWindowInsets(View v, t2_2 insets) {
        return N(v, insets);
    }
}
