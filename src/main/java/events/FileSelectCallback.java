/*
 * The default openContactsPicker does nothing, so an implementation that only handles endpoint
 * calls ignores toolbar taps.
 */
package events;

import com.chat.uikit.chat.ChatActivity;

import endpoint.EndpointHandler;

/**
 * An endpoint handler that also serves as a chat toolbar item's click: the toolbar calls
 * openContactsPicker with the chat screen when its item is tapped.
 */
public interface FileSelectCallback extends EndpointHandler {
    default void openContactsPicker(ChatActivity chatActivity) {
    }
}
