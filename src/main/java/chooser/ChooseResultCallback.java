/*
 * Declares a single callback that receives the picker's list of chosen results.
 */
package chooser;

import com.chat.base.glide.ChooseResult;

import java.util.ArrayList;

/**
 * Receives the files chosen in the media picker.
 */
public interface ChooseResultCallback {
    void onChosen(ArrayList<ChooseResult> result);
}
