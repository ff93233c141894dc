/*
 * A send form. The lucky box switches envelopeType between LUCKY and EQUAL_SPLIT, and the send
 * button shows the loading dialog and asks the repository for the user, whose answer goes through
 * DispatchCallback and ChainedCallback kind 11. parseAmount is static, so SingleSendActivity uses
 * it too.
 */
package com.chat.redenvelop.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xinbida.wukongim.entity.WKChannel;

import app.callback.DispatchCallback;
import app.envelope.binding.SendEnvelopeBinding;
import app.group.ui.ChainedCallback;
import repository.RedEnvelopeRepository;

/**
 * The form that sends a red envelope to channel: envelopeType is EQUAL_SPLIT (the amount is per
 * envelope) or a lucky split of the whole amount; maxCount limits the count when above 0.
 */
public class SendEnvelopeFragment extends Fragment {
    public SendEnvelopeBinding viewBinding;
    public Dialog loadingDialog;
    public String envelopeType = "EQUAL_SPLIT";
    public int maxCount;
    public WKChannel channel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = new SendEnvelopeBinding(inflater.getContext());
        loadingDialog = new Dialog(inflater.getContext());
        // Each change of the box rewrites envelopeType, so the type follows the box's latest
        // state.
        viewBinding.luckyCb.setOnCheckedChangeListener((button, lucky) -> envelopeType = lucky ? "LUCKY" : "EQUAL_SPLIT");
        // The wallet's answer reaches ChainedCallback.onSendEnvelopeResult (which reads no kind),
        // where the form's checks run before the pay dialog.
        viewBinding.sendBtn.setOnClickListener(v -> {
            loadingDialog.show();
            RedEnvelopeRepository.fetchUser(new DispatchCallback(new ChainedCallback(this, 11), 0));
        });
        return viewBinding.getRoot();
    }

    /** The typed amount; empty or unreadable text is 0. */
    public static double parseAmount(String text) {
        try {
            // Trims first: " 12.5 " gives 12.5, while "" and "abc" throw NumberFormatException and
            // give 0. text must not be null, since only NumberFormatException is caught.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
