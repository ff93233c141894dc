/*
 * Receives channel info, QR code, member list and plain results for a ChannelPresenter and
 * forwards successes to the ChannelInfoView held in the presenter's viewRef. Failures are shown
 * with ResultNotifier.showMessage(3, message). viewRef is dereferenced without a null check, so it
 * must be set before any reply arrives.
 */
package app.group.ui;

import com.chat.base.common.ChannelInfoListener;
import com.chat.base.entity.ChannelInfoEntity;

import java.lang.ref.Reference;
import java.util.List;

import app.callback.ResultCallback;
import app.channel.ChannelPresenter;
import app.chat.ui.ResultNotifier;

public final class GroupInfoCallback implements ChannelInfoListener, ResultCallback {
    public final ChannelPresenter presenter;

    public GroupInfoCallback(ChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.chat.base.common.ChannelInfoListener
    public void onChannelInfoResult(int code, String message, ChannelInfoEntity channelInfoEntity) {
        // On failure the message is shown even if the view is gone; on success only a live view is
        // refreshed.
        if (code == 200) {
            Reference reference = this.presenter.viewRef;
            if (reference.get() != null) {
                ((ChannelInfoView) reference.get()).refreshChannelInfo();
            }
        } else {
            ResultNotifier.INSTANCE.showMessage(3, message);
        }
    }

    public void onQrCodeResult(int code, String message, int day, String qrcode, String expire) {
        Reference reference = this.presenter.viewRef;
        // Unlike onChannelInfoResult, nothing is shown once the view has been released, not even
        // an error.
        if (reference.get() != null) {
            if (code == 200) {
                ((ChannelInfoView) reference.get()).onQrCodeLoaded(day, qrcode, expire);
            } else {
                ResultNotifier.INSTANCE.showMessage(3, message);
            }
        }
    }

    /**
     * The parameter order differs from the other callbacks: message comes first and code last.
     */
    public void onMembersResult(String message, List members, int code) {
        Reference reference = this.presenter.viewRef;
        if (reference.get() != null) {
            if (code == 200) {
                ((ChannelInfoView) reference.get()).showMembers(members);
            } else {
                ResultNotifier.INSTANCE.showMessage(3, message);
            }
        }
    }

    @Override // app.callback.ResultCallback
    public void onResult(final int code, final String message) {
        // Success needs no view update here; only errors are reported.
        if (code != 200) {
            ResultNotifier.INSTANCE.showMessage(3, message);
        }
    }

    public GroupInfoCallback(ChannelPresenter presenter, String key, int value) {
        this.presenter = presenter;
    }
}
