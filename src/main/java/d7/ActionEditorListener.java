/*
 * One editor action listener shared by screens and told apart by kind; kind 1 casts target to
 * IDSettingActivity and starts a join.
 */
package d7;

import android.view.KeyEvent;
import android.widget.TextView;

import com.chat.login.ui.IDSettingActivity;

/**
 * The keyboard's action key on a screen's input field; kind picks the screen.
 */
public final class ActionEditorListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public ActionEditorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            // Returning true consumes the action key; any other kind returns false so the default
            // handling still runs.
            case 1:
                ((IDSettingActivity) target).startJoin(false);
                return true;
            default:
                return false;
        }
    }
}
