/*
 * Carries an owner and a kind code so one Runnable class can serve several posted jobs; only kind
 * 20 does anything here.
 */
package runner;

import com.chat.uikit.contacts.ChooseContactsActivity;

import app.chat.fixedfloat.FixedFloatHelper;

/**
 * Work posted after a list change. Kind 20: the contact picker's sure button shows the ticked
 * count again.
 */
public final class DispatchRunnable implements Runnable {
    public final FixedFloatHelper owner;
    public final int kind;

    public DispatchRunnable(FixedFloatHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // For kind 20, owner.target must be a ChooseContactsActivity, or the cast throws
        // ClassCastException.
        if (kind == 20) {
            ((ChooseContactsActivity) owner.target).updateSureButton();
        }
    }
}
