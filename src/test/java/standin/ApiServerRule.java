/*
 * JUnit rule that starts a fresh API server before each test, points the app's base URL at it, and
 * stops it afterwards.
 */
package standin;

import com.chat.base.config.AppConfig;

import org.junit.rules.ExternalResource;

/** Starts an API server stand-in for each test and points the app's requests at it. */
public final class ApiServerRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() {
        server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
