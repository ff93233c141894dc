package t4;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import bus.EventChannel;
import endpoint.EndpointHandler;

/**
 * The app's endpoint registry and event bus: modules register handlers under a name, and callers
 * reach them by that name without knowing the module. Every handler under a name gets the call;
 * the last answer that is not null is returned. The other AnalyticsReporter classes and
 * events.Events.channel are this same object.
 */
public final class AnalyticsReporter implements EventChannel {
    public static final AnalyticsReporter instance = new AnalyticsReporter();

    private final Map<String, List<EndpointHandler>> handlers = new LinkedHashMap<>();

    private AnalyticsReporter() {
    }

    public synchronized void register(String name, EndpointHandler handler) {
        List<EndpointHandler> list = handlers.get(name);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            handlers.put(name, list);
        }
        list.add(handler);
    }

    public synchronized void unregister(String name) {
        handlers.remove(name);
    }

    public Object report(Object arg, String name) {
        List<EndpointHandler> list;
        synchronized (this) {
            list = handlers.get(name);
        }
        Object answer = null;
        if (list != null) {
            for (EndpointHandler handler : list) {
                Object result = handler.invoke(arg);
                if (result != null) {
                    answer = result;
                }
            }
        }
        return answer;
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
     * Collects the menus that the handlers under a name give for the context.
     */
    public ArrayList getMenus(Context context, String name) {
        ArrayList<Object> menus = new ArrayList<>();
        List<EndpointHandler> list;
        synchronized (this) {
            list = handlers.get(name);
        }
        if (list != null) {
            for (EndpointHandler handler : list) {
                Object result = handler.invoke(context);
                if (result instanceof Collection) {
                    menus.addAll((Collection<?>) result);
                } else if (result != null) {
                    menus.add(result);
                }
            }
        }
        return menus;
    }
}
