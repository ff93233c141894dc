/*
 * Bridges a connect event into the node race: onConnect submits a status-1 NodeResult for its ip
 * to the completion service, then counts the latch down. The submit comes first, so the success is
 * queued before the waiting task is released.
 */
package racing;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.RejectedExecutionException;

import org.xsocket.connection.IConnectHandler;
import org.xsocket.connection.INonBlockingConnection;

/**
 * Reports a connected TCP node to the race and releases the task that waits for it. A failed
 * connect is reported by that task.
 */
public final class TcpConnectHandler implements IConnectHandler {
    public final CountDownLatch latch;
    public final String ip;
    public final ExecutorCompletionService completionService;

    public TcpConnectHandler(CountDownLatch latch, String ip, ExecutorCompletionService completionService) {
        this.latch = latch;
        this.ip = ip;
        this.completionService = completionService;
    }

    @Override
    public boolean onConnect(INonBlockingConnection connection) {
        try {
            completionService.submit(new NodeResult(ip, 1));
        } catch (RejectedExecutionException ignored) {
            // The race is over and its executor takes no more work.
        }
        // Reached even after a rejected submit, so this handler never leaves the waiting task
        // blocked.
        latch.countDown();
        return true;
    }
}
