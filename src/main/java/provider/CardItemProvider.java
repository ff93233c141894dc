/*
 * One-method contract: implementers supply the Context through c().
 */
package provider;

import android.content.Context;

/** A card message view's host: c is its context. */
public interface CardItemProvider {
    Context c();
}
