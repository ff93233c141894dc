package chatpanel;

import com.chat.uikit.chat.ChatActivity;

/** The chat screen's settings part (the burn-after-reading switch). */
public class ChatSettingsHelper {
    public final ChatActivity activity;

    public ChatSettingsHelper(ChatActivity activity) {
        this.activity = activity;
    }
}
