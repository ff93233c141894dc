/*
 * Immutable pair fixed at construction; NormalClickableSpan keeps one beside its colour and
 * listener for the range it draws.
 */
package app.media;

import com.chat.base.ui.components.NormalClickableContent.NormalClickableTypes;

/** The type and value of a clickable range of message text (a link, or a mention's remind value). */
public class ClickableContent {
    public final NormalClickableTypes type;
    public final String value;

    public ClickableContent(NormalClickableTypes type, String value) {
        this.type = type;
        this.value = value;
    }
}
