/*
 * Process-wide singleton holding one mutable app configuration, which stays null until something
 * assigns it.
 */
package components;

import com.chat.base.entity.WKAPPConfig;

/**
 * Keeps the app configuration the start-up sync fetched.
 */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public WKAPPConfig appConfig;

    private ConfigHolder() {
    }
}
