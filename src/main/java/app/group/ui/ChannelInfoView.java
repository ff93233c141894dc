/*
 * Presenter-to-screen calls: refresh the details, deliver the QR code with its expiry, and list
 * the members.
 */
package app.group.ui;

import java.util.List;

/**
 * The channel-info screen as its presenter holds it.
 */
public interface ChannelInfoView {
    void refreshChannelInfo();

    void onQrCodeLoaded(int day, String qrcode, String expire);

    void showMembers(List list);
}
