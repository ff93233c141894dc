// Stand-in for Material's attach listener (obfuscated name j0_2) that asks for insets once attached.
package com.google.android.material.internal;

import android.view.View;

public final class j0_2 implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
