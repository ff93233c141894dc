/*
 * Builds a vertical list of tappable text rows from PopupMenuItem entries, each with its icon at
 * the start. It shows the list in an ActionPopup at the raw touch point. Tapping a row dismisses
 * the popup first and then runs that item's action.
 */
package app.chat.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chat.base.entity.PopupMenuItem;

import java.util.ArrayList;

/** Shows a message's menu entries in a popup at the point last touched. */
public final class PopupMenuHelper {
    /**
     * Replaced with a new popup on every showPopup call.
     */
    public ActionPopup popup;

    /**
     * Shows the items at the touch coordinates (raw screen x, y); choosing one dismisses the popup
     * and runs it. onDismiss may be null.
     */
    public void showPopup(View anchor, float[] coordinates, ArrayList items, PopupWindow.OnDismissListener onDismiss) {
        LinearLayout layout = new LinearLayout(anchor.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        popup = new ActionPopup(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (Object entry : items) {
            // Every entry must be a PopupMenuItem, or the cast throws.
            PopupMenuItem item = (PopupMenuItem) entry;
            TextView itemView = new TextView(anchor.getContext());
            itemView.setText(item.text);
            // An icon resource of 0 leaves the row without an icon.
            itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconResourceID, 0, 0, 0);
            // 12 dp of padding on every side, truncated to whole pixels; at density 3.0 this is 36
            // px.
            int padding = (int) (12 * anchor.getResources().getDisplayMetrics().density);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setOnClickListener(v -> {
                // The popup is dismissed before the action runs, so the action can open another
                // dialog or popup.
                popup.dismiss();
                // An item without a click action only closes the popup.
                if (item.iClick != null) {
                    item.iClick.onClick();
                }
            });
            layout.addView(itemView);
        }
        // A touch outside the popup closes it, and the dismiss listener is then called if one was
        // given.
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(onDismiss);
        // Placed from the top-left of the anchor's window. The coordinates array needs at least x
        // and y, which are truncated to whole pixels.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, (int) coordinates[0], (int) coordinates[1]);
    }
}
