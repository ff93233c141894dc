/*
 * A choose-chat request under the chat panel's name. The constructor passes the listener and
 * message content straight to ChooseChatRequest and adds no behaviour.
 */
package app.chat.request;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

import media.extractor.CallbackSource;
import menu.ChooseChatRequest;

/** The choose-chat request (menu.ChooseChatRequest) under the chat panel's name. */
public class ChooseRequest extends ChooseChatRequest {
    public ChooseRequest(CallbackSource listener, WKMessageContent content) {
        super(listener, content);
    }
}
