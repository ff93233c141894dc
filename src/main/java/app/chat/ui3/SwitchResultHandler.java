/*
 * Reacts to the server result of a switch toggle. On failure it flips the SwitchView to the
 * opposite of checked and shows the message. On success after switching off, it passes the
 * adapter's refreshTarget to j_2.e. Both kinds run the same steps.
 */
package app.chat.ui3;

import com.chat.base.ui.components.SwitchView;

import app.chat.ui.ResultNotifier;
import callback.ResultCallback;

public final class SwitchResultHandler implements ResultCallback {
    public final int kind;
    public final SwitchView switchView;
    /**
     * The value the switch was set to when the request was sent; a failure restores its opposite.
     */
    public final boolean checked;
    public final StickerAdapter adapter;

    public SwitchResultHandler(SwitchView switchView, boolean checked, StickerAdapter adapter, int kind) {
        this.kind = kind;
        this.switchView = switchView;
        this.checked = checked;
        this.adapter = adapter;
    }

    @Override // callback.ResultCallback
    public final void onResult(int code, String msg) {
        switch (this.kind) {
            case 0: {
                if (code != 200) {
                    this.switchView.setChecked(!this.checked);
                    ResultNotifier.INSTANCE.showText(msg);
                } else if (!this.checked) {
                    androidx.camera.core.impl.utils.executor.j_2.e(this.adapter.refreshTarget);
                }
                return;
            }
            default: {
                if (code != 200) {
                    this.switchView.setChecked(!this.checked);
                    ResultNotifier.INSTANCE.showText(msg);
                } else if (!this.checked) {
                    androidx.camera.core.impl.utils.executor.j_2.e(this.adapter.refreshTarget);
                }
                return;
            }
        }
    }
}
