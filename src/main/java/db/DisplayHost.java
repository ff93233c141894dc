/*
 * Maps the refresh callbacks onto two short methods: onStart calls a and onFinish calls f, so
 * implementers supply only those two.
 */
package db;

import app.refresh.RefreshCallback;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * A paged list's host: a() loads the next page, f() is told the list is shown. These are the
 * list's refresh callbacks under their short names.
 */
public interface DisplayHost extends RefreshCallback, OnLoadMoreListener {
    void a();

    void f();

    @Override
    default void onStart() {
        a();
    }

    @Override
    default void onFinish() {
        f();
    }
}
