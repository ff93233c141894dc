package actions;

import android.view.View;

import profile.UserProfilePage;

/**
 * A UI refresh posted to a view; kind 12 shows or hides a profile page's online state.
 */
public final class UpdateRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UpdateRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            UserProfilePage page = (UserProfilePage) target;
            page.onlineView.setVisibility(page.showOnlineState ? View.VISIBLE : View.GONE);
        }
    }
}
