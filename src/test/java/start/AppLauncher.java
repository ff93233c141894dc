/*
 * A launcher run as a JUnit method: it starts the local servers, builds the chosen activity under
 * Robolectric, and prints the visible text of the screen and of any dialog. show prints a heading
 * and walks the window's view tree through print. launch then confirms the first showing alert
 * dialog and, if that starts another activity, builds and prints that one too. The servers are
 * stopped in a finally block, even when a step fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * The start command (not a test; run on purpose with -Dtest=AppLauncher): starts the stand-in
 * servers, launches the activity named by -Dscreen (the launcher MainActivity by default), with the
 * extras of -Dintent written as an intent URI, under Robolectric and prints the texts its screen and open dialogs show; it then agrees to an open
 * dialog and prints the screen the app goes on to.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        StandIns standIns = StandIns.start();
        try {
            String screen = System.getProperty("screen", "com.xinbida.tsdd.demo.MainActivity");
            // The default "#Intent;end" parses to an intent with no extras.
            Intent intent = Intent.parseUri(System.getProperty("intent", "#Intent;end"), 0);
            // setup takes the activity through create, start and resume, so its views exist before
            // printing.
            Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
            // Idling the main looper runs the work the screen posted while starting.
            shadowOf(Looper.getMainLooper()).idle();
            show(screen, activity);
            // As a user would: agree to the open dialog, then show the screen the app goes on to.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only the first showing alert dialog is confirmed, and break stops the loop after
                // it.
                if (dialog.isShowing() && dialog instanceof AlertDialog) {
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    // The start request is taken from the first activity's shadow, and the next
                    // screen is built with that intent.
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    if (next != null) {
                        String nextScreen = next.getComponent().getClassName();
                        show(nextScreen, Robolectric.buildActivity(
                                Class.forName(nextScreen).asSubclass(Activity.class), next).setup().get());
                    }
                    break;
                }
            }
        } finally {
            standIns.stop();
        }
    }

    private static void show(String screen, Activity activity) {
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void print(View view) {
        // A view that isn't visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still print their
            // prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, depth first, so the output follows the layout's
            // order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
