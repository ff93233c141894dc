/*
 * Gives ResultObserver a second name here; the constructor passes callback and kind through
 * unchanged.
 */
package response;

import callback.ResultCallback;
import net.ResultObserver;

/**
 * The request-result observer under this package's name; see net.ResultObserver.
 */
public class RequestCallback extends ResultObserver {
    public RequestCallback(ResultCallback callback, int kind) {
        super(callback, kind);
    }
}
