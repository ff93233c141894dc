/*
 * Single callback taking the chosen items as an untyped list.
 */
package selection;

import java.util.ArrayList;

/** Gets the channels chosen for a multi-select forward. */
public interface SelectionListener {
    void onResult(ArrayList<?> list);
}
