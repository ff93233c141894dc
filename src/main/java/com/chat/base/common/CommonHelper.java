/*
 * The private constructor allows a single shared instance, which posts runnables from any thread
 * to the main looper's queue.
 */
package com.chat.base.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted work on the main thread.
 */
public final class CommonHelper {
    public static final CommonHelper instance = new CommonHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CommonHelper() {
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
