// The app's delayed tasks under a shrunk name in the IM library's package: kind picks what runs on the target.
package com.xinbida.wukongim.message.timer;

import com.chat.login.ui.InputLoginAuthVerifCodeActivity;

/**
 * A Runnable whose kind chooses what happens to target; any other kind does nothing when it runs.
 */
public class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * target must match the kind: an InputLoginAuthVerifCodeActivity for kind 5, or a
     * RedEnvelopeDetailCallback for kind 27; otherwise run throws ClassCastException.
     */
    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // After a login the verification screen closes; the login menus have moved on.
                ((InputLoginAuthVerifCodeActivity) target).finish();
                break;
            case 27:
                // A second after an envelope lookup's answer the bubble takes taps again.
                ((app.velmetix.provider.RedEnvelopeDetailCallback) target).provider.isClaiming = false;
                break;
            default:
                break;
        }
    }
}
