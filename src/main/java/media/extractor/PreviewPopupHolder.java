/*
 * Holds, untyped and unchanged, the chat list object that the preview popup belongs to.
 */
package media.extractor;

/**
 * The chat image preview popup's owner: the chat's message list.
 */
public class PreviewPopupHolder {
    public final Object chatList;

    public PreviewPopupHolder(Object chatList) {
        this.chatList = chatList;
    }
}
