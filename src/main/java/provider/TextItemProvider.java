/*
 * Exposes one Context through c() and nothing else.
 */
package provider;

import android.content.Context;

/** A text message view's host: c is its context. */
public interface TextItemProvider {
    Context c();
}
