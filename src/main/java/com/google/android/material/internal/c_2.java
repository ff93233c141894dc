// A multi-role callback under a shrunk name in Material's package; kind 20 reports an avatar upload to the profile screen.
package com.google.android.material.internal;

import com.chat.login.ui.PerfectUserInfoActivity;
import com.google.android.material.navigation.ForwardingCallback;

import listener.ResultListener;

/**
 * Implements ResultListener so it can be passed to the avatar upload that ForwardingCallback.d
 * starts, which builds it with kind 20 and that ForwardingCallback itself as target.
 */
public class c_2 implements ResultListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Throws ClassCastException if target is not a ForwardingCallback or if that callback's target
     * is not a PerfectUserInfoActivity.
     */
    @Override
    public void onResult(int status, String msg) {
        // Kind 20: target is the ForwardingCallback whose target is the profile screen.
        PerfectUserInfoActivity activity = (PerfectUserInfoActivity) ((ForwardingCallback) target).target;
        // Only status 200 counts as success; for any other status, msg is shown to the user as a
        // toast.
        if (status == 200) {
            activity.onAvatarUploaded();
        } else {
            activity.showToast(msg);
        }
    }
}
