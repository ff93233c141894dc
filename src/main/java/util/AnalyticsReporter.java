/*
 * Re-exports the t4 reporter's single instance as a static field. The private constructor blocks
 * instantiation.
 */
package util;

/**
 * The endpoint registry under this package's name; see t4.AnalyticsReporter.
 */
public final class AnalyticsReporter {
    public static final t4.AnalyticsReporter tracker = t4.AnalyticsReporter.instance;

    private AnalyticsReporter() {
    }
}
