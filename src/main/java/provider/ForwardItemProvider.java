/*
 * Single accessor; an implementer returns its Context from c().
 */
package provider;

import android.content.Context;

/** A forwarded message view's host: c is its context. */
public interface ForwardItemProvider {
    Context c();
}
