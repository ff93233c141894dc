/*
 * Multi-type list adapter for chat messages. Each row's view type is the message type of the
 * MessageSpanBuilder at that position, and the text, red-envelope and file providers draw the
 * matching rows. After each row is bound, the owning ChatActivity is told which message was shown.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.c_2;
import com.chat.uikit.chat.ChatActivity;

import java.util.List;

import app.velmetix.provider.RedEnvelopeProvider;
import chat.message.FileMessageProvider;
import chat.message.MessageSpanBuilder;
import chat.message.TextMessageProvider;

/**
 * The chat screen's message list adapter; owner is the screen that shows it. Its rows are the
 * messages' span builders, drawn by the provider of the message type.
 */
public class ChatMessageAdapter extends c_2<Object, Object> {
    /**
     * Held as an Object but cast to ChatActivity on every bind, so it must be one.
     */
    public final Object owner;

    public ChatMessageAdapter(Object owner, List<Object> data) {
        super(data);
        this.owner = owner;
        // The providers are registered once here, in the constructor.
        addItemProvider(new TextMessageProvider());
        addItemProvider(new RedEnvelopeProvider());
        addItemProvider(new FileMessageProvider());
    }

    @Override
    protected int getItemType(List<Object> data, int position) {
        // Every item must be a MessageSpanBuilder, or the cast throws; its message's type becomes
        // the row's view type.
        return ((MessageSpanBuilder) data.get(position)).msg.type;
    }

    /** A drawn row is a message shown on the screen. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row is bound first, so the screen is notified about a row that is already drawn.
        super.onBindViewHolder(holder, position);
        ((ChatActivity) owner).onMessageShown(((MessageSpanBuilder) b.get(position)).msg);
    }
}
