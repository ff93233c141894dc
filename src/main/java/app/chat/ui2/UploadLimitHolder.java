/*
 * A mutable box for one limit object; the field can be replaced without replacing the holder.
 */
package app.chat.ui2;

import com.chat.base.entity.UserInfoLimit;

/**
 * Holds the logged-in user's upload limits for the chat's media picker.
 */
public class UploadLimitHolder {
    public UserInfoLimit limit;

    public UploadLimitHolder(UserInfoLimit limit) {
        this.limit = limit;
    }
}
