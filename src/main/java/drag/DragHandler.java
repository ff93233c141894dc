/*
 * Moves a floating window with the finger: the down event records the finger's screen position and
 * the window's offsets, and each move sets the offsets to those start values plus the distance
 * moved, then calls window.update().
 */
package drag;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import floatwindow.FloatWindow;

/**
 * Lets the user drag a float window: the window's offsets follow the finger. Offsets count from
 * the edges the gravity selects, so on an end or bottom gravity they move the other way.
 */
public class DragHandler implements View.OnTouchListener {
    public FloatWindow window;
    private float downX;
    private float downY;
    private int startX;
    private int startY;

    public void attach(FloatWindow window) {
        this.window = window;
        window.contentView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates keep the delta correct while the window moves under the
                // finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = window.layoutParams.x;
                startY = window.layoutParams.y;
                return false;
            case MotionEvent.ACTION_MOVE:
                int gravity = Gravity.getAbsoluteGravity(window.layoutParams.gravity, v.getLayoutDirection());
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // Example: gravity END in a left-to-right layout resolves to RIGHT, so startX 100
                // and a 30 px move to the right give x 70.
                window.layoutParams.x = startX + ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -dx : dx);
                window.layoutParams.y = startY + ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -dy : dy);
                window.update();
                return true;
            default:
                return false;
        }
    }
}
