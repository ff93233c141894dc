/*
 * A single public field with no checks, so url may be null or empty.
 */
package com.chat.uikit.group.service.entity;

/**
 * The H5 page address the server confirms.
 */
public class H5ConfirmUrl {
    public String url;
}
