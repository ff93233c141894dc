/*
 * Keeps a base source together with the context, as two final fields set once at construction.
 */
package datasource;

import android.content.Context;

/**
 * A source that reads local files, assets and content through the context and network URIs
 * through the base source.
 */
public final class ContextSource implements Source {
    public final Context context;
    public final Source baseSource;

    public ContextSource(Context context, Source baseSource) {
        this.context = context;
        this.baseSource = baseSource;
    }
}
