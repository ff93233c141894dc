/*
 * Carries the activity that asked and the chosen members list, stored as passed in, to the code
 * that saves the label.
 */
package labels;

import android.app.Activity;

import java.util.ArrayList;

/** Asks for the chosen members to be saved as a label; handed to the "save_label" endpoint. */
public class LabelSaveAction {
    public final Activity activity;
    public final ArrayList<?> members;

    public LabelSaveAction(Activity activity, ArrayList<?> members) {
        this.activity = activity;
        this.members = members;
    }
}
