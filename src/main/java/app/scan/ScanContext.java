/*
 * Holds only the Context, fixed at construction, that the result's screen is started from.
 */
package app.scan;

import android.content.Context;

/**
 * Where a scan result opens its screen when the scanner is not the caller: a plain context.
 */
public final class ScanContext {
    public final Context context;

    public ScanContext(Context context) {
        this.context = context;
    }
}
