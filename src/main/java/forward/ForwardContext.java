/*
 * Both fields are fixed at construction, so one forward always sends the same content from the
 * same starting screen.
 */
package forward;

import android.content.Context;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

/**
 * A forward in progress: the screen it started on and the content to send to the chosen chats.
 */
public class ForwardContext {
    public final Context context;
    public final WKMessageContent messageContent;

    public ForwardContext(Context context, WKMessageContent messageContent) {
        this.context = context;
        this.messageContent = messageContent;
    }
}
