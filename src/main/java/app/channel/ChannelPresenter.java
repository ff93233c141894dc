/*
 * Presenter for channel info that keeps its view only through a weak reference, so the view can be
 * collected while the presenter lives on.
 */
package app.channel;

import java.lang.ref.WeakReference;

/**
 * The channel-info presenter: holds its ChannelInfoView weakly.
 */
public class ChannelPresenter {
    public WeakReference viewRef;

    public ChannelPresenter(Object view) {
        viewRef = new WeakReference<>(view);
    }
}
