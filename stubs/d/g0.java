// Stand-in for appcompat's AppCompatDelegateImpl: the action-mode state of a window.
package d;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

import i.c_2;

public class g0 {
    // The activity or dialog that hears about action modes.
    public Object n;
    public Window l;
    // The content root that gets window insets.
    public View A;
    public c_2 u;
    // The action mode bar, its popup when it floats, and the runnable that shows that popup.
    public View v;
    public PopupWindow w;
    public Runnable x;
    public ViewPropertyAnimatorCompat y_2;
    // Back ends the action mode only while one is shown.
    public boolean backEndsActionMode;

    public void J() {
        backEndsActionMode = u != null;
    }
}
