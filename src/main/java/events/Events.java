/*
 * channel is the registry object itself, typed as an EventChannel, so the bus and the registry
 * share state.
 */
package events;

import bus.EventChannel;

/**
 * The app's event bus, the same object as the endpoint registry.
 */
public final class Events {
    public static final EventChannel channel = t4.AnalyticsReporter.instance;

    private Events() {
    }
}
