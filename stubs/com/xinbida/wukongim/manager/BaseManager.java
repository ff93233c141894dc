// Stand-in for the IM library's manager base: runs a callback on the main thread.
package com.xinbida.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

public class BaseManager {
    public interface ICheckThreadBack {
        void onMainThread();
    }

    /** Runs the callback at once on the main thread, or posts it there from another thread. */
    public void runOnMainThread(ICheckThreadBack back) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            back.onMainThread();
        } else {
            new Handler(Looper.getMainLooper()).post(back::onMainThread);
        }
    }
}
