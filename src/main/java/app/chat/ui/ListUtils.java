package app.chat.ui;

import android.content.res.Resources;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Null-safe list checks.
 */
public class ListUtils {
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }

    /**
     * Linear layout params; width and height are pixels or MATCH_PARENT (-1) / WRAP_CONTENT (-2),
     * the margins are dp.
     */
    public static LinearLayout.LayoutParams createLinearParams(int width, int height, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        float density = Resources.getSystem().getDisplayMetrics().density;
        params.gravity = gravity;
        params.setMargins((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
        return params;
    }
}
