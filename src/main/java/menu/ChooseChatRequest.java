/*
 * Immutable pair handed to the choose-chat screen: the message content to forward, and the wrapper
 * whose onResult gets the chosen channels.
 */
package menu;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

import media.extractor.CallbackWrapper;

/**
 * What the choose-chat screen is asked for: the content to forward and the listener that gets the
 * chosen channels.
 */
public class ChooseChatRequest {
    public final CallbackWrapper listener;
    public final WKMessageContent content;

    public ChooseChatRequest(CallbackWrapper listener, WKMessageContent content) {
        this.listener = listener;
        this.content = content;
    }
}
