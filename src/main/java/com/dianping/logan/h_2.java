// The next step of a permission request in batches (kind 1), under a shrunk name in Logan's package.
package com.dianping.logan;

import android.app.Activity;

import androidx.appcompat.view.menu.e;

import java.util.Iterator;
import java.util.List;

import download.DownloadManager;
import material.ResultCallback;

/**
 * Holds everything one step needs. run either asks for the next non-empty batch, handing
 * DownloadManager.request a new h_2 on the same iterator as the step to run after it, or completes
 * the request; kind is only passed along.
 */
public final class h_2 implements Runnable {
    public final DownloadManager request;
    public final Iterator batches;
    public final Activity activity;
    public final e listener;
    public final ResultCallback callback;
    public final int kind;

    public h_2(DownloadManager request, Iterator batches, Activity activity, e listener, ResultCallback callback, int kind) {
        this.request = request;
        this.batches = batches;
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
        this.kind = kind;
    }

    /** Asks for the next non-empty batch; after the last one the request completes. */
    @Override
    public void run() {
        // Empty and null batches are skipped within one run, so batches [], null, [a] lead to a
        // single request for [a].
        while (batches.hasNext()) {
            List next = (List) batches.next();
            if (next != null && !next.isEmpty()) {
                // The iterator is shared, not copied, so the next step continues after this batch;
                // the return makes sure only one batch is asked for per step.
                DownloadManager.request(activity, next, listener, callback, new h_2(request, batches, activity, listener, callback, kind));
                return;
            }
        }
        // Reached only when no non-empty batch remains, including an iterator that was empty from
        // the start, so only the last step in the chain completes the request.
        request.complete();
    }
}
