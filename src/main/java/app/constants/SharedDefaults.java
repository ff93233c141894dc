/*
 * Holds a single ChainedCallback, built at class load and shared statically.
 */
package app.constants;

import app.group.ui.ChainedCallback;

public abstract class SharedDefaults {
    public static final ChainedCallback sharedInstance = new ChainedCallback(28);
}
