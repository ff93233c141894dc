/*
 * Single-method interface giving the context a moments item uses.
 */
package moments;

import android.content.Context;

/**
 * A moments item's host: c gives the context (an activity) it is shown in.
 */
public interface MomentProvider {
    Context c();
}
