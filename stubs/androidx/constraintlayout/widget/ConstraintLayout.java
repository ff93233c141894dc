// Stand-in for androidx.constraintlayout's ConstraintLayout: lays its children out in a column.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are stacked in a column and no constraints apply.
        setOrientation(VERTICAL);
    }
}
