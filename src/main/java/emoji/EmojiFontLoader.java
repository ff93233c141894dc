/*
 * Keeps the Context that the font load needs, fixed at construction.
 */
package emoji;

import android.content.Context;

/**
 * Loads the emoji font through the font provider (TaskRunnable kind 4).
 */
public final class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context;
    }
}
