package app.chat.ui3;

import com.chat.base.ui.components.SwitchView;

import app.chat.ui.ResultNotifier;
import callback.ResultCallback;

/**
 * Both kinds behave the same. On failure the switch is set back to !checked and the message shown.
 * On success with checked false, adapter.refreshTarget is passed to j_2.e.
 */
public final class SwitchResultHandler implements ResultCallback {
    public final int kind;
    public final SwitchView switchView;
    public final boolean checked;
    public final StickerAdapter adapter;

    public SwitchResultHandler(SwitchView switchView, boolean z, StickerAdapter adapter, int i) {
        this.kind = i;
        this.switchView = switchView;
        this.checked = z;
        this.adapter = adapter;
    }

    @Override // callback.ResultCallback
    public final void onResult(int i, String str) {
        switch (this.kind) {
            case 0: {
                boolean z = this.checked;
                // Any code other than 200 counts as failure.
                if (i != 200) {
                    this.switchView.setChecked(!z);
                    ResultNotifier.INSTANCE.showText(str);
                } else if (!z) {
                    androidx.camera.core.impl.utils.executor.j_2.e(this.adapter.refreshTarget);
                }
                return;
            }
            default: {
                boolean z = this.checked;
                if (i != 200) {
                    this.switchView.setChecked(!z);
                    ResultNotifier.INSTANCE.showText(str);
                } else if (!z) {
                    androidx.camera.core.impl.utils.executor.j_2.e(this.adapter.refreshTarget);
                }
                return;
            }
        }
    }
}
