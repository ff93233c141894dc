// Stand-in for appcompat's ActionMenuView: a plain horizontal LinearLayout of menu item views.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain LinearLayout here, unlike appcompat's ActionMenuView, which extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public ActionMenuView(Context context) {
        this(context, null);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
