/*
 * Holds the chat screen object that the message list belongs to, set once.
 */
package chatmsg;

/**
 * The chat message list's adapter; chatContext is the chat screen it shows messages for.
 */
public class ChatAdapter {
    public final Object chatContext;

    public ChatAdapter(Object chatContext) {
        this.chatContext = chatContext;
    }
}
