/*
 * Four lifecycle hooks; only onPopupCreated receives the popup view, and the others carry no
 * arguments.
 */
package popup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup's life: created, shown, dismissed, or cancelled by the user.
 */
public interface PopupCallback {
    void onPopupCreated(BasePopupView popupView);

    void onShow();

    void onDismiss();

    void onCancel();
}
