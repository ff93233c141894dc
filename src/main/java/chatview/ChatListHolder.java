/*
 * Holds the message list adapter in a replaceable field; currentAdapter returns whichever adapter
 * is held now.
 */
package chatview;

/**
 * Holds the chat message list's adapter.
 */
public class ChatListHolder {
    public Object adapter;

    public ChatListHolder(Object adapter) {
        this.adapter = adapter;
    }

    public Object currentAdapter() {
        return adapter;
    }
}
