/*
 * Observes a repeating stream for ChatActivity in two modes chosen by kind. Mode 0 triggers an
 * extra sync for the activity's channel on each emission. The other mode counts emissions, runs
 * onReportCycle on every eleventh one, and sends any read messages queued in pendingReadMsgs as
 * one read-receipt request when canReportRead allows it. In both modes onSubscribe hands the
 * Disposable to the activity so it can stop the stream; completion and errors are ignored.
 */
package app.chat.ui3;

import android.util.Log;

import com.chat.uikit.chat.ChatActivity;

import app.chat.ui.ListUtils;
import common.AnalyticsReporter;
import request.ReadReceiptRequest;
import sync.SyncManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class ReportReadObserver implements Observer {
    public final int kind;
    public final ChatActivity activity;

    private void clearPending() {
    }

    private void resetCounters() {
    }

    private void handleError(Throwable th) {
    }

    private void handleErrorSilently(Throwable th) {
    }

    public ReportReadObserver(ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.activity = chatActivity;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        ChatActivity chatActivity = this.activity;
        switch (this.kind) {
            case 0:
                Log.d("SyncExtra", "onNext: 定时上报任务触发-----------");
                SyncManager.INSTANCE.syncExtra(chatActivity.channelId, chatActivity.channelType);
                return;
            default:
                Log.d("ReportRead", "onNext: 定时上报任务触发-----------");
                // Example: starting from 0, the count rises by one per emission to 10; the
                // eleventh emission finds 10, resets it to 0 and calls onReportCycle.
                int count = chatActivity.reportTickCount;
                if (count >= 10) {
                    chatActivity.reportTickCount = 0;
                    chatActivity.onReportCycle();
                } else {
                    chatActivity.reportTickCount = count + 1;
                }
                ArrayList pending = chatActivity.pendingReadMsgs;
                // When reporting is not allowed, the messages stay queued for a later emission.
                if (!ListUtils.isEmpty(pending) && chatActivity.canReportRead) {
                    // The batch is a copy, so clearing pending afterwards does not empty the
                    // request.
                    ArrayList batch = new ArrayList(pending);
                    Log.d("ReportRead", "onNext: 定时上报任务触发-----------上报数量：" + batch.size());
                    AnalyticsReporter.INSTANCE.enqueue(new ReadReceiptRequest(chatActivity.channelId, chatActivity.channelType, batch), "read_msg");
                    pending.clear();
                    return;
                }
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // Stored on the activity so it can dispose this stream; the two kinds use separate
                // fields.
                this.activity.syncDisposable = disposable;
                return;
            default:
                this.activity.reportDisposable = disposable;
                return;
        }
    }
}
