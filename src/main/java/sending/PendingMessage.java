/*
 * Immutable pairing of a content with the channel it goes to, as BatchSendTask lists it and
 * SenderHolder.send consumes it.
 */
package sending;

import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

/** A content waiting to be sent to a channel. */
public class PendingMessage {
    public final WKMessageContent content;
    public final WKChannel channel;

    public PendingMessage(WKMessageContent content, WKChannel channel) {
        this.content = content;
        this.channel = channel;
    }
}
