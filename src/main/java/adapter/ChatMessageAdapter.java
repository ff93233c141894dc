package adapter;

import com.chad.library.adapter.base.c_2;

import java.util.List;

/**
 * The chat screen's message list adapter; owner is the screen that shows it.
 */
public class ChatMessageAdapter extends c_2<Object, Object> {
    public final Object owner;

    public ChatMessageAdapter(Object owner, List<Object> data) {
        super(data);
        this.owner = owner;
    }
}
