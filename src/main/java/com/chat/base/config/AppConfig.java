package com.chat.base.config;

/**
 * The app's saved settings and the API address that requests go to.
 */
public class AppConfig {
    /**
     * The API server's base URL, ending in "/"; set from the saved boot info.
     */
    public static String baseUrl = "";
}
