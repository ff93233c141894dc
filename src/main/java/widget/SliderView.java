/*
 * A bare View holding a float value, which applyValue clamps and then redraws.
 */
package widget;

import android.content.Context;
import android.view.View;

/**
 * A slider; value is its position from 0 to 1.
 */
public class SliderView extends View {
    public float value;

    public SliderView(Context context) {
        super(context);
    }

    /** Shows the value, kept within 0 to 1. */
    public static void applyValue(SliderView view, float value) {
        // Clamps the value to the range 0 to 1: 1.4 becomes 1 and -0.2 becomes 0. NaN passes
        // through both bounds unchanged.
        view.value = Math.max(0f, Math.min(1f, value));
        view.invalidate();
    }
}
