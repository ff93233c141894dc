/*
 * The default invoke forwards to invoke_2, so an implementer writes only onEvent and invoke_2 and
 * serves both roles.
 */
package events;

import endpoint.EndpointHandler;

/**
 * An event receiver that is also registered as an endpoint; the endpoint call is answered by
 * invoke_2.
 */
public interface EventCallback extends EndpointHandler {
    void onEvent();

    Object invoke_2(Object input);

    @Override
    default Object invoke(Object arg) {
        return invoke_2(arg);
    }
}
