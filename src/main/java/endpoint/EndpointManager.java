/*
 * The field copies the reference, so both names share one registry object and its state.
 */
package endpoint;

/**
 * The endpoint registry under another name: the same object as t4.AnalyticsReporter.instance.
 */
public final class EndpointManager {
    public static final t4.AnalyticsReporter instance = t4.AnalyticsReporter.instance;

    private EndpointManager() {
    }
}
