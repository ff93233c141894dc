/*
 * Test helper that finds views by the text they show, clicks them, and returns the activity start
 * that the click caused.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/** Taps what a screen shows, as a user would. */
public final class Taps {
    private Taps() {
    }

    /** Taps the first view that shows the label; gives the screen the tap started, or null. */
    public static Intent tap(Activity activity, CharSequence label) {
        // Throws IndexOutOfBoundsException when no view shows the label.
        find(activity, label).get(0).performClick();
        // getNextStartedActivity also consumes that intent, so a later call sees the next start.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The views that show the label. */
    public static ArrayList<View> find(Activity activity, CharSequence label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches text views whose text contains the label, ignoring case, so a short label can
        // hit a longer row.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
