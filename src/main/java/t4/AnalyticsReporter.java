/*
 * Every send method ends in report, which looks the name up in a ConcurrentHashMap and runs the
 * handler at once on the caller's thread; post, dispatch and enqueue drop its result, while invoke
 * returns it. getMenus turns the result into a list.
 */
package t4;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bus.EventChannel;
import endpoint.EndpointHandler;

/**
 * The app's endpoint registry and event bus: modules register handlers under a name, and callers
 * reach them by that name without knowing the module. A name holds one handler; registering it
 * again replaces the earlier one. The other AnalyticsReporter classes and events.Events.channel
 * are this same object.
 */
public final class AnalyticsReporter implements EventChannel {
    public static final AnalyticsReporter instance = new AnalyticsReporter();

    /**
     * ConcurrentHashMap refuses null keys and values, so register with a null name or handler
     * throws NullPointerException.
     */
    private final Map<String, EndpointHandler> handlers = new ConcurrentHashMap<>();

    private AnalyticsReporter() {
    }

    public void register(String name, EndpointHandler handler) {
        handlers.put(name, handler);
    }

    public void unregister(String name) {
        handlers.remove(name);
    }

    public Object report(Object arg, String name) {
        EndpointHandler handler = handlers.get(name);
        // A name with no handler gives null instead of an error.
        return handler == null ? null : handler.invoke(arg);
    }

    @Override
    public void post(Object arg, String name) {
        report(arg, name);
    }

    public void dispatch(Object arg, String name) {
        report(arg, name);
    }

    public void enqueue(Object arg, String name) {
        report(arg, name);
    }

    public Object invoke(Object arg, String name) {
        return report(arg, name);
    }

    /**
     * The menus that the handler under a name gives for the context: one, a list or none.
     */
    public ArrayList getMenus(Context context, String name) {
        ArrayList<Object> menus = new ArrayList<>();
        Object result = report(context, name);
        // A handler returning a two-item list gives two menus, a single object gives one, and null
        // or no handler gives an empty list.
        if (result instanceof Collection) {
            menus.addAll((Collection<?>) result);
        } else if (result != null) {
            menus.add(result);
        }
        return menus;
    }
}
