/*
 * Immutable pair set once in the constructor; the message list is kept by reference, not copied.
 */
package preview;

import java.util.List;

/**
 * What the preview page shows: the chat's messages and the chat item that opened it.
 */
public class PreviewData {
    public final Object host;
    public final List<?> messages;

    public PreviewData(Object host, List<?> messages) {
        this.host = host;
        this.messages = messages;
    }
}
