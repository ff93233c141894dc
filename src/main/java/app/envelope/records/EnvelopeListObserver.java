/*
 * Receives the converted rows from a Single; RxJava delivers at most one of onSuccess and onError,
 * and only once.
 */
package app.envelope.records;

import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;

import java.util.List;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Hands the converted rows to the records fragment; a failed conversion ends the load as failed.
 */
public final class EnvelopeListObserver implements SingleObserver<List<EnvelopeRecord>> {
    public final EnvelopeRecordsFragment fragment;

    public EnvelopeListObserver(EnvelopeRecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<EnvelopeRecord> rows) {
        fragment.onRecordsLoaded(rows);
    }

    @Override
    public void onError(Throwable e) {
        // The error itself is dropped; only the adapter is told, through p and f.
        fragment.listAdapter.p().f();
    }
}
