/*
 * Declares a single callback that receives a list of chosen items.
 */
package choosers;

import java.util.ArrayList;

/** Gets the channels chosen in the choose-chat screen. */
public interface ChooseCallback {
    void onChosen(ArrayList<?> list);
}
