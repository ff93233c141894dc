/*
 * Implemented once for each registered name; the returned object goes back to the caller.
 */
package endpoint;

/**
 * What the endpoint registry calls for a name: it gets the caller's argument and may answer.
 */
public interface EndpointHandler {
    Object invoke(Object arg);
}
