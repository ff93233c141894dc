// Stand-in for ExoPlayer's library info: the set of modules that registered themselves.
package com.google.android.exoplayer2;

import java.util.LinkedHashSet;

public final class ExoPlayerLibraryInfo {
    private static final LinkedHashSet<String> modules = new LinkedHashSet<>();

    public static synchronized void registerModule(String name) {
        modules.add(name);
    }
}
