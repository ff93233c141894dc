/*
 * updateDrawState runs before the range is drawn and onClick runs on a tap. content is only
 * carried along for whoever reads the span.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import actions.ActionCallback;
import app.media.ClickableContent;

/** A clickable range of message text drawn in its colour; a click goes to the listener. */
public class NormalClickableSpan extends ClickableSpan {
    public final boolean underline;
    public final int color;
    public final ClickableContent content;
    public final ActionCallback listener;

    public NormalClickableSpan(boolean underline, int color, ClickableContent content, ActionCallback listener) {
        this.underline = underline;
        this.color = color;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener leaves the range styled but inert.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super drops the default link colour and forced underline, so only color and
        // underline decide the look.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
