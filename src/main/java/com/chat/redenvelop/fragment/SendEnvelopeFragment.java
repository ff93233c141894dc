package com.chat.redenvelop.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.envelope.binding.SendEnvelopeBinding;

/**
 * The form that sends a red envelope: envelopeType is EQUAL_SPLIT (the amount is per envelope) or
 * a lucky split of the whole amount; maxCount limits the count when above 0.
 */
public class SendEnvelopeFragment extends Fragment {
    public SendEnvelopeBinding viewBinding;
    public Dialog loadingDialog;
    public String envelopeType = "EQUAL_SPLIT";
    public int maxCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = new SendEnvelopeBinding(inflater.getContext());
        loadingDialog = new Dialog(inflater.getContext());
        return viewBinding.getRoot();
    }

    /** The typed amount; empty or unreadable text is 0. */
    public static double parseAmount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
