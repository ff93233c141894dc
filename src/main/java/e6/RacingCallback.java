/*
 * Carries which button started a server race through to its end: the flag given at construction is
 * passed, with the screen and the boot info, to the static IDSettingActivity.onBootInfoLoaded.
 */
package e6;

import com.chat.base.racing.models.BootInfo;
import com.chat.login.ui.IDSettingActivity;

import boot.BootCallback;

/**
 * Hands a finished race's boot info back to the server-ID screen.
 */
public final class RacingCallback implements BootCallback {
    public final IDSettingActivity activity;
    public final boolean isJoinChat;

    public RacingCallback(IDSettingActivity activity, boolean isJoinChat) {
        this.activity = activity;
        this.isJoinChat = isJoinChat;
    }

    @Override
    public void onBootInfo(BootInfo info) {
        IDSettingActivity.onBootInfoLoaded(activity, isJoinChat, info);
    }
}
