/*
 * Serves as its own Callable: call returns the instance unchanged, so a finished result can be
 * submitted to a completion service and polled like any other task.
 */
package racing;

import java.util.concurrent.Callable;

/**
 * The outcome of connecting to one TCP node: status 1 connected, 0 failed.
 */
public final class NodeResult implements Callable<NodeResult> {
    public final String ip;
    public final int status;

    public NodeResult(String ip, int status) {
        this.ip = ip;
        this.status = status;
    }

    @Override
    public NodeResult call() {
        return this;
    }
}
