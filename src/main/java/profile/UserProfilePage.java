/*
 * Holder for a profile page: its two views are fixed at construction, while userInfoLimit and
 * showOnlineState are mutable and start as null and false.
 */
package profile;

import android.view.View;

import com.chat.base.entity.UserInfoLimit;

/**
 * A user's profile page; onlineView shows the online state while showOnlineState is set.
 */
public class UserProfilePage {
    public final View contentView;
    public final View onlineView;
    public UserInfoLimit userInfoLimit;
    public boolean showOnlineState;

    public UserProfilePage(View contentView, View onlineView) {
        this.contentView = contentView;
        this.onlineView = onlineView;
    }

    public View getContentView() {
        return contentView;
    }
}
