/*
 * Reports a failed switch change back to the GroupManageActivity held by a LocalePresenter,
 * passing it the switch and the server message. Only codes other than 200 cause any action; a
 * successful reply does nothing.
 */
package app.group.ui;

import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.group.GroupManageActivity;

import java.lang.ref.Reference;

import app.callback.ResultCallback;

public final class SwitchResultCallback implements ResultCallback {
    /**
     * Selects a case in onResult, but kinds 0, 1 and 2 and any other value all run the same
     * failure handling.
     */
    public final int kind;
    public final LocalePresenter presenter;
    public final SwitchView switchView;

    public SwitchResultCallback(LocalePresenter presenter, SwitchView switchView, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.switchView = switchView;
    }

    @Override
    public final void onResult(int code, String message) {
        // Each case returns on its own; values outside 0 to 2 skip the switch and reach the
        // identical check after it.
        switch (this.kind) {
            case 0: {
                if (code != 200) {
                    Reference reference = this.presenter.contextRef;
                    if (reference != null) {
                        // If the activity has been released, the failure is dropped and nothing
                        // else in this callback reacts to it.
                        if (reference.get() != null) {
                            ((GroupManageActivity) reference.get()).onSwitchFailed(this.switchView, message);
                        }
                    }
                }
                return;
            }
            case 1: {
                if (code != 200) {
                    Reference reference = this.presenter.contextRef;
                    if (reference != null) {
                        if (reference.get() != null) {
                            ((GroupManageActivity) reference.get()).onSwitchFailed(this.switchView, message);
                        }
                    }
                }
                return;
            }
            case 2: {
                if (code != 200) {
                    Reference reference = this.presenter.contextRef;
                    if (reference != null) {
                        if (reference.get() != null) {
                            ((GroupManageActivity) reference.get()).onSwitchFailed(this.switchView, message);
                        }
                    }
                }
                return;
            }
        }

        if (code != 200) {
            Reference reference = this.presenter.contextRef;
            if (reference != null) {
                if (reference.get() != null) {
                    ((GroupManageActivity) reference.get()).onSwitchFailed(this.switchView, message);
                }
            }
        }
    }
}
