/*
 * One TextWatcher class serves two screens. kind picks the branch in afterTextChanged, and target
 * must be the activity that branch casts to, or the cast fails.
 */
package com.chat.base.views;

import android.text.Editable;
import android.text.TextWatcher;

import android.widget.Button;

import c6.VerifCodeBinding;

import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;

/**
 * Watches a screen's input field; kind picks the screen and what a change does.
 */
public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public InputWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged acts; kinds other than 7 and 8 change nothing.
        switch (kind) {
            case 7:
                ((IDSettingActivity) target).updateButtonState();
                break;
            case 8: {
                // The verification code screen: the sure button works only with a code typed.
                boolean hasCode = s.length() > 0;
                Button sureBtn = ((VerifCodeBinding) ((InputLoginAuthVerifCodeActivity) target).wkVBinding).sureBtn;
                sureBtn.setEnabled(hasCode);
                sureBtn.setAlpha(hasCode ? 1f : 0.2f);
                break;
            }
            default:
                break;
        }
    }
}
