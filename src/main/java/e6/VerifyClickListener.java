/*
 * The kind picks the action at click time: 0 asks the activity's presenter to send a code for its
 * userId, and any other kind calls the static submitCode with the activity.
 */
package e6;

import android.view.View;

import com.chat.login.ui.InputLoginAuthVerifCodeActivity;

/**
 * The verification-code screen's buttons: kind 0 asks for a code, kind 1 submits the typed one.
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final InputLoginAuthVerifCodeActivity activity;
    public final int kind;

    public VerifyClickListener(InputLoginAuthVerifCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // userId is read at click time, not at construction.
            activity.presenter.sendCode(activity.userId);
        } else {
            InputLoginAuthVerifCodeActivity.submitCode(activity);
        }
    }
}
