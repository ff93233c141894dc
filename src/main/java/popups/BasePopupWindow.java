/*
 * Thin PopupWindow subclass whose constructors pass straight to the platform ones, either from a
 * context or from a content view and size.
 */
package popups;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The app's popup windows.
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
