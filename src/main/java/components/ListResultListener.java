/*
 * One-method callback that receives a chosen list of any element type.
 */
package components;

import java.util.ArrayList;

/** Gets a chosen list. */
public interface ListResultListener {
    void onListResult(ArrayList<?> list);
}
