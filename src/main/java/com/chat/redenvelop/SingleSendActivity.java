/*
 * Reuses the group send form for one person. getViewBinding hides the count and lucky controls and
 * inserts a password field, and a tap on send starts one equal-split envelope with a count of 1 to
 * the channel. The sending flag blocks further taps until successHandler or failureHandler clears
 * it.
 */
package com.chat.redenvelop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.fragment.SendEnvelopeFragment;
import com.google.android.material.navigation.ForwardingCallback;
import com.xinbida.wukongim.entity.WKChannel;

import app.envelope.binding.SendEnvelopeBinding;
import androidx.viewbinding.ViewBinding;
import repository.RedEnvelopeRepository;

/**
 * Sends a red envelope in a one-to-one chat (extra channelId): amount, greeting and payment
 * password. While a send runs, sending is set so the envelope is not sent twice.
 */
public class SingleSendActivity extends WKBaseActivity {
    public boolean sending;
    public SendEnvelopeBinding viewBinding;
    public EditText pwdEt;

    /** What runs when the send's answer arrives. */
    public interface SendHandler {
        void handle();
    }

    /** The group form's amount, greeting and send button, with a password field in place of the count. */
    @Override
    public ViewBinding getViewBinding() {
        viewBinding = new SendEnvelopeBinding(this);
        viewBinding.numEt.setVisibility(View.GONE);
        viewBinding.luckyCb.setVisibility(View.GONE);
        pwdEt = RedEnvelopeRepository.passwordField(this);
        // Inserted at child index 3 of the form's root, so it sits after the first three children.
        viewBinding.root.addView(pwdEt, 3);
        return viewBinding;
    }

    @Override
    public void initListener() {
        viewBinding.sendBtn.setOnClickListener(v -> {
            if (sending) {
                return;
            }
            sending = true;
            // The text becomes hundredths: "5.5" gives 550. Unreadable text parses to 0, so 0 is
            // sent.
            int amount = (int) (SendEnvelopeFragment.parseAmount(viewBinding.moneyEt.getText().toString()) * 100.0);
            // The channel type is fixed at 1, matching RedEnvelopeToolbarItem's person-chat check;
            // the answer reaches ForwardingCallback kind 27.
            RedEnvelopeRepository.send("EQUAL_SPLIT", amount, 1, viewBinding.remarkEt.getText().toString(),
                    pwdEt.getText().toString(), new WKChannel(getIntent().getStringExtra("channelId"), (byte) 1),
                    new ForwardingCallback(this, 27));
        });
    }

    /** A sent envelope: the chat hears of it through the result. */
    public static SendHandler successHandler(SingleSendActivity activity) {
        return () -> {
            activity.sending = false;
            // setResult records RESULT_OK for the screen that started this one for a result.
            activity.setResult(Activity.RESULT_OK);
        };
    }

    /** A refused send: another try may be made. */
    public static SendHandler failureHandler(SingleSendActivity activity) {
        return () -> activity.sending = false;
    }
}
