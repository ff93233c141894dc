/*
 * A Runnable posted to a view, whose kind picks one of three UI updates to perform on target.
 */
package actions;

import android.view.View;

import profile.UserProfilePage;

/**
 * A UI refresh posted to a view; kind 12 shows or hides a profile page's online state, kind 13
 * tells the user on a web view that files are chosen only in the full page, kind 23 applies a
 * float window's new layout.
 */
public class UpdateRunnable implements Runnable {
    /**
     * The type target must have depends on kind: a UserProfilePage for 12, a View for 13, a
     * FloatWindow for 23. A mismatch throws ClassCastException in run.
     */
    public final Object target;
    public final int kind;

    public UpdateRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 12, 13 or 23 does nothing.
        if (kind == 12) {
            UserProfilePage page = (UserProfilePage) target;
            page.onlineView.setVisibility(page.showOnlineState ? View.VISIBLE : View.GONE);
        } else if (kind == 13) {
            // The toast uses the context of the view it was posted from.
            android.content.Context context = ((View) target).getContext();
            android.widget.Toast.makeText(context, com.chat.base.R.string.window_max_retry, android.widget.Toast.LENGTH_SHORT).show();
        } else if (kind == 23) {
            ((floatwindow.FloatWindow) target).update();
        }
    }
}
