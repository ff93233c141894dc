/*
 * The private constructor makes instance, a DispatchCallback wrapping the one DefaultDynamicRanges
 * object, the only way to reach it.
 */
package dynamicrange;

import app.callback.DispatchCallback;

/**
 * The dynamic ranges of a camera that reports none: standard range only. instance is shared.
 */
public final class DefaultDynamicRanges {
    public static final DispatchCallback instance = new DispatchCallback(new DefaultDynamicRanges(), 10);

    private DefaultDynamicRanges() {
    }
}
