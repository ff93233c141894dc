/*
 * One page host, created at class load and shared by every caller.
 */
package floatwindow;

import web.WebPageHost;

/**
 * Holds the app's one floating page host.
 */
public final class FloatWindowManager {
    public static final WebPageHost pageHost = new WebPageHost();

    private FloatWindowManager() {
    }
}
