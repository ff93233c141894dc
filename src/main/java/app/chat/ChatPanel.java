/*
 * Chat text panel that holds its context and a text that can be changed; c() hands the context to
 * TextItemProvider users.
 */
package app.chat;

import android.content.Context;

import provider.TextItemProvider;

/** A chat text panel: its context and the text it shows. */
public class ChatPanel implements TextItemProvider {
    public final Context context;
    public String text;

    public ChatPanel(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public Context c() {
        return context;
    }
}
