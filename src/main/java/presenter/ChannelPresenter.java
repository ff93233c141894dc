package presenter;

import java.lang.ref.WeakReference;

/**
 * The search-user presenter: holds its view weakly.
 */
public class ChannelPresenter {
    public WeakReference viewRef;

    public ChannelPresenter(Object view) {
        viewRef = new WeakReference<>(view);
    }
}
