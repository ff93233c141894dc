/*
 * Shows the owner's popup for a view on long press, at coordinates read from the first slot of a
 * shared array at press time. This means a value stored after construction is used.
 */
package app.chat.ui;

import android.view.View;

import java.util.ArrayList;

public final class LongPressListener implements View.OnLongClickListener {
    public final PopupMenuHelper owner;
    public final float[][] points;
    public final View view;
    public final ArrayList list;

    @Override
    public final boolean onLongClick(View v) {
        // When the first slot is still null, no popup is shown.
        float[] coordinates = points[0];
        if (coordinates != null) {
            owner.showPopup(view, coordinates, list, null);
        }
        // Returns true even when no popup was shown, so the long press is consumed and no click
        // follows.
        return true;
    }

    public LongPressListener(PopupMenuHelper popupMenuHelper, float[][] points, View view, ArrayList list) {
        this.owner = popupMenuHelper;
        this.points = points;
        this.view = view;
        this.list = list;
    }
}
