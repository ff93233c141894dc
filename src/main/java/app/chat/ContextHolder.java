/*
 * Anything that can supply a Context in which to show its messages.
 */
package app.chat;

import android.content.Context;

/**
 * Something that has a context to show its messages in.
 */
public interface ContextHolder {
    Context getContext();
}
