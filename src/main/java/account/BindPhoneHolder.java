/*
 * Holds the bind-phone screen so that the handler of the send-code request's result can reach it.
 */
package account;

import com.chat.uikit.user.BindPhoneActivity;

/**
 * Carries the bind-phone screen to its send-code request's result.
 */
public class BindPhoneHolder {
    public final BindPhoneActivity activity;

    public BindPhoneHolder(BindPhoneActivity activity) {
        this.activity = activity;
    }
}
