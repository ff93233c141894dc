/*
 * The private constructor blocks instances, so the class only hosts the nested enum.
 */
package com.chat.base.ui.components;

/** What a clickable range of message text is. */
public final class NormalClickableContent {
    public enum NormalClickableTypes {
        URL, Remind, Other
    }

    private NormalClickableContent() {
    }
}
