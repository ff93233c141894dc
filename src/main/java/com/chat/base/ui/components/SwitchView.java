/*
 * A Switch that marks the user's flips with fromUser and adapts a SwitchChangeListener to the
 * checked-change callback.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import setting.SwitchChangeListener;

/**
 * The app's on/off switch; tells its listener when the user flips it.
 */
public class SwitchView extends Switch {
    /** Whether the current change comes from the user's touch rather than from code. */
    public boolean fromUser;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap flips the switch as the user's change. */
    @Override
    public void toggle() {
        // A click on a CompoundButton runs toggle, so a listener called inside super.toggle sees
        // fromUser as true; setChecked from code leaves it false.
        fromUser = true;
        super.toggle();
        fromUser = false;
    }

    public void setOnCheckedChangeListener(SwitchChangeListener listener) {
        // Passes this view instead of the CompoundButton argument, and replaces any listener set
        // before.
        super.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> listener.onSwitchChanged(this, checked));
    }
}
