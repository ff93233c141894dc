/*
 * Shared chat state that holds the application only weakly; appRef.get() returns null once it is
 * collected, so callers must check.
 */
package app.chat.ui2;

import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * The chat module's shared state; it reaches the application only weakly.
 */
public final class ChatViewModel {
    public final WeakReference<Application> appRef;

    public ChatViewModel(Application application) {
        this.appRef = new WeakReference<>(application);
    }
}
