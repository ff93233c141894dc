/*
 * One shared holder; config stays null until it is assigned, and the field is neither volatile nor
 * synchronised.
 */
package endpoint;

import com.chat.base.entity.WKAPPConfig;

/**
 * Keeps the app configuration the last sync fetched.
 */
public final class AppConfigHolder {
    public static final AppConfigHolder INSTANCE = new AppConfigHolder();

    public WKAPPConfig config;

    private AppConfigHolder() {
    }
}
