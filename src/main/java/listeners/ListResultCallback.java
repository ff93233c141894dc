/*
 * Single-method callback that receives the chosen items as a list.
 */
package listeners;

import java.util.ArrayList;

/** Gets a chosen list. */
public interface ListResultCallback {
    void onResult(ArrayList<?> list);
}
