/*
 * restart only increments restarts under the instance lock; active is volatile, so it is read and
 * set without locking.
 */
package proxy;

/**
 * The local proxy server; restart makes it take up its registry anew (counted in restarts).
 */
public final class ProxyServer {
    public final ProxyRegistry registry = new ProxyRegistry();
    public volatile boolean active;
    public int restarts;

    public synchronized void restart() {
        restarts++;
    }
}
