// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    t2_2 onApplyWindowInsets(View v, t2_2 insets);
}
