/*
 * Defers one action as a Runnable. An integer kind picks the action, and it is applied to an
 * untyped target.
 */
package upload;

import android.app.Application;

import uikit.UIKitApp;
import uikit.UIKitAppHolder;

/**
 * A deferred step; the kind picks what it does with its target.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 24 does anything. Every other kind returns at once.
        switch (kind) {
            case 24:
                // The UI kit's module start: the kit is initialised with the application once.
                UIKitApp app = UIKitAppHolder.INSTANCE;
                // The null-context check means a second run skips init, so the IM listeners are
                // not registered twice.
                if (app.getContext() == null) {
                    // For this kind the target must be the Application, or the cast throws.
                    app.init((Application) target);
                }
                return;
            default:
                return;
        }
    }
}
