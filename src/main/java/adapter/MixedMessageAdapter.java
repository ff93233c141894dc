/*
 * Adapter for lists of mixed text and media messages. It starts with no data and keeps the context
 * it was given.
 */
package adapter;

import android.content.Context;

import com.chad.library.adapter.base.e;

/** The list adapter of mixed (text and media) messages: m is its context. */
public class MixedMessageAdapter extends e<Object, Object> {
    public final Context context;

    public MixedMessageAdapter(Context context) {
        super(null);
        this.context = context;
    }

    /**
     * Returns the stored context rather than one taken from a view.
     */
    public Context m() {
        return context;
    }
}
