/*
 * Single callback that receives the result as an untyped list.
 */
package result;

import java.util.ArrayList;

/** Gets the channels chosen in the choose-chat screen. */
public interface ChooseResultListener {
    void onResult(ArrayList<?> list);
}
