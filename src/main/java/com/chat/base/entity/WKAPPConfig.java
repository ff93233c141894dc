/*
 * Holds one value, web_url, which is null in the empty config that AppConfig hands out.
 */
package com.chat.base.entity;

/**
 * The app configuration the server hands out.
 */
public class WKAPPConfig {
    public String web_url;
}
