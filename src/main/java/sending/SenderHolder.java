/*
 * Shared sender with two paths: a prepared WKMsg goes through sendMessage, and a content with its
 * channel goes through send.
 */
package sending;

import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;

import java.util.UUID;

/** Sends messages through the IM library's message manager. */
public final class SenderHolder {
    public static final SenderHolder instance = new SenderHolder();

    public void send(WKMsg msg) {
        // A missing client number becomes a random UUID without hyphens, 32 hex characters; an
        // existing one is kept.
        if (msg.clientMsgNO == null) {
            msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
        }
        WKIM.getInstance().getMsgManager().sendMessage(msg);
    }

    public void send(PendingMessage message) {
        WKIM.getInstance().getMsgManager().send(message.content, message.channel);
    }
}
