// Stand-in for RxAndroid's AndroidSchedulers: a() delivers on the main looper.
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public final class AndroidSchedulers {
    private static Scheduler main;

    public static synchronized Scheduler a() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = new Scheduler(handler::post);
        }
        return main;
    }
}
