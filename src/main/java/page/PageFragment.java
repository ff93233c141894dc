/*
 * A platform Fragment subclass whose only addition is a final getter for the hosting activity.
 */
package page;

import android.app.Activity;
import android.app.Fragment;

/**
 * A page shown in an activity.
 */
public class PageFragment extends Fragment {
    /** The activity the page is shown in, or null when it is not attached. */
    public final Activity getActivity_2() {
        return getActivity();
    }
}
