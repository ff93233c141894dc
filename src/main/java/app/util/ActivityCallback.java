/*
 * Both methods default to doing nothing, so implementers override only the event they need.
 */
package app.util;

import java.util.ArrayList;

/**
 * What a screen's helper hears back: the files chosen in the picker, or that the screen is done.
 */
public interface ActivityCallback {
    default void d(ArrayList list) {
    }

    default void finishActivity() {
    }
}
