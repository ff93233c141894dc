// Stand-in for Material's NavigationRailView: a side rail that pads itself by the system insets.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.internal.ViewUtils;

public class NavigationRailView extends LinearLayout {
    /** Whether the top, bottom and start insets pad the rail; null follows getFitsSystemWindows(). */
    public Boolean i;
    public Boolean j;
    public Boolean k;

    public NavigationRailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ViewUtils.doOnApplyWindowInsets(this, new app.group.ui.ChainedCallback(this, 0));
    }
}
