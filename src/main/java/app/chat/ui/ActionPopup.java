/*
 * Popup window of action items. animateOnShow, true by default, and showAnimator hold the settings
 * for animating the items in when the popup is shown.
 */
package app.chat.ui;

import android.animation.AnimatorSet;
import android.view.View;

import popups.BasePopupWindow;

/**
 * A popup of action items that can animate its items in when shown.
 */
public class ActionPopup extends BasePopupWindow {
    public boolean animateOnShow = true;
    /**
     * Null until a caller assigns an animator; nothing here creates one.
     */
    public AnimatorSet showAnimator;

    public ActionPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
