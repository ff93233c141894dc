// Stand-in for Material's ExtendedFloatingActionButton: a Button that knows its collapsed (icon-only) size.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The square side when collapsed: the 24dp icon plus the padding on both sides. */
    public int getCollapsedSize() {
        // Icon fixed at 24dp; Material uses the button's icon size, or a set collapsedSize
        // instead.
        return (int) (24 * getResources().getDisplayMetrics().density) + 2 * getCollapsedPadding();
    }

    /** The padding around the icon when collapsed: the smaller of start and end padding. */
    public int getCollapsedPadding() {
        return Math.min(getPaddingStart(), getPaddingEnd());
    }
}
