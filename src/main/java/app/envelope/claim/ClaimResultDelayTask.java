/*
 * run ignores kind. It always hands the stored result to the static showClaimResult with the
 * callback's target, which must be a RedEnvelopePop or the cast fails.
 */
package app.envelope.claim;

import com.chat.redenvelop.model.ClaimedResult;
import com.chat.redenvelop.pop.RedEnvelopePop;

import app.group.ui.ChainedCallback;

/**
 * Shows a claim result that was held back until the pop's opening had run 600 ms (kind 7).
 */
public final class ClaimResultDelayTask implements Runnable {
    public final int kind;
    public final ChainedCallback callback;
    public final ClaimedResult result;

    public ClaimResultDelayTask(int kind, ChainedCallback callback, ClaimedResult result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        RedEnvelopePop.showClaimResult((RedEnvelopePop) callback.target, result);
    }
}
