/*
 * Holds what the chat screen's multi-select mode works with: the screen, its message adapter, the
 * action bar, the input and menu views it hides, and the callback run at the end.
 */
package chatpanels;

import android.view.View;

import com.chat.uikit.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The chat screen's multi-select mode: the message list, the action bar shown while selecting and
 * the input and menu views it hides; onSelectionEnd runs when the mode ends.
 */
public class MultiSelectPanel {
    public final ChatActivity activity;
    /**
     * adapter and actionView are not final, so they can be set again after construction.
     */
    public MessageAdapter adapter;
    public View actionView;
    public final View inputView;
    public final View menuView;
    public final Function0<Unit> onSelectionEnd;

    public MultiSelectPanel(ChatActivity activity, MessageAdapter adapter, View actionView, View inputView,
                            View menuView, Function0<Unit> onSelectionEnd) {
        this.activity = activity;
        this.adapter = adapter;
        this.actionView = actionView;
        this.inputView = inputView;
        this.menuView = menuView;
        this.onSelectionEnd = onSelectionEnd;
    }
}
