/*
 * Shows a popup whose open button claims a red envelope and then shows the amount got. A tap
 * starts a 600 ms flip of the open view and sends the claim; the answer is stored in claimedResult
 * and handed to a ChainedCallback. Either the animation's end listener or the held-back answer
 * then calls showClaimResult. showClaimResult shows the amount only once, cancels the animation
 * and passes the result on to the pop's callback.
 */
package com.chat.redenvelop.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.redenvelop.R;
import com.chat.redenvelop.model.ClaimedResult;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Locale;

import app.group.ui.ChainedCallback;
import app.velmetix.provider.ClaimResultCallback;
import listener.ActionListener;
import repository.RedEnvelopeRepository;

/**
 * The red envelope popup: the open view spins while the claim runs (from openTime); the claimed
 * amount then shows in place of it.
 */
public class RedEnvelopePop extends BasePopupView {
    /** ChainedCallback's kind for a claim (any kind it does not list is the pop's). */
    public static final int CLAIM_KIND = 9;
    public final TextView openView;
    public final TextView resultTv;
    public Animator openAnimator;
    /**
     * Time in milliseconds at which startOpening ran.
     */
    public long openTime;
    public RedEnvelopContent.Packet packet;
    /**
     * Null until a claim succeeds or showClaimResult runs; the animation's end shows a result only
     * when this is set.
     */
    public ClaimedResult claimedResult;
    /** The envelope a tap on the open view claims, and who hears the claim's result. */
    public RedEnvelopContent content;
    public ClaimResultCallback callback;

    public RedEnvelopePop(Context context) {
        super(context);
        openView = new TextView(context);
        openView.setText(R.string.red_envelope_open);
        openView.setGravity(Gravity.CENTER);
        resultTv = new TextView(context);
        // Hidden until a result shows; its visibility is the only mark in the shown code that the
        // result was already shown.
        resultTv.setVisibility(View.GONE);
    }

    /**
     * A pop whose open view claims the envelope; the answer goes through ChainedCallback, which
     * holds it back until the opening has run 600 ms.
     */
    public RedEnvelopePop(Context context, RedEnvelopContent content, ClaimResultCallback callback) {
        this(context);
        this.content = content;
        this.callback = callback;
        // startOpening disables this view, so it cannot be tapped again while the claim runs.
        openView.setOnClickListener(v -> {
            startOpening();
            // Made per tap and bound to this pop under the claim kind, so the claim's answer comes
            // back to this pop.
            ChainedCallback claimCallback = new ChainedCallback(this, CLAIM_KIND);
            RedEnvelopeRepository.claim(content.packet.packet_no, new ActionListener() {
                @Override
                public void onSuccess(Object result) {
                    // Kept for the animation's end: ChainedCallback leaves unshown an answer that
                    // comes after 600 ms while the animation (started on the next frame) still runs.
                    claimedResult = (ClaimedResult) result;
                    claimCallback.onSuccess(result);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure leaves claimedResult null, so the animation's end shows no result.
                    claimCallback.onFailure(code, msg);
                }
            });
        });
    }

    @Override
    protected View createContent() {
        // Stacks the open view over the result text, centered; once a result shows, only the
        // result text is visible.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(openView);
        layout.addView(resultTv);
        return layout;
    }

    /** Starts the open animation and disables the open view until the claim answers. */
    public void startOpening() {
        openTime = System.currentTimeMillis();
        openView.setEnabled(false);
        // Turns the open view one full turn about its Y axis, from 0 to 360 degrees, over 600 ms.
        openAnimator = ObjectAnimator.ofFloat(openView, "rotationY", 0f, 360f);
        openAnimator.setDuration(600);
        openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Shows the result only if the claim already answered and nothing has shown it
                // yet; an answer that comes later must be shown by the other path.
                if (claimedResult != null && resultTv.getVisibility() != View.VISIBLE) {
                    showClaimResult(RedEnvelopePop.this, claimedResult);
                }
            }
        });
        openAnimator.start();
    }

    /**
     * Stops the animation and shows the claimed amount, once: the animation's end and the held-back
     * answer may both ask for it.
     */
    public static void showClaimResult(RedEnvelopePop pop, ClaimedResult result) {
        // A visible result text means the result was already shown, so a second call, whether from
        // the end listener or the held-back answer, stops here.
        if (pop.resultTv.getVisibility() == View.VISIBLE) {
            return;
        }
        // Stored again so claimedResult matches what is shown, whichever path made this call.
        pop.claimedResult = result;
        pop.openView.setVisibility(View.GONE);
        // Turns hundredths into units with two decimals in the US locale, so 1234 prints 12.34
        // with a dot whatever the device locale.
        pop.resultTv.setText(String.format(Locale.US, "%.2f", result.amount / 100.0));
        pop.resultTv.setVisibility(View.VISIBLE);
        // Cancelled once the result shows, so the end listener does not show it again.
        if (pop.openAnimator != null) {
            // resultTv is made visible before this cancel because cancelling an animator also
            // calls onAnimationEnd, whose check then finds the result already shown.
            pop.openAnimator.cancel();
        }
        // Null for a pop made with the one-argument constructor; the visibility guard above means
        // the callback hears a result at most once.
        if (pop.callback != null) {
            pop.callback.onSuccess(result);
        }
    }
}
