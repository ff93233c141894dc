/*
 * Static wrapper over ActivityOptions.makeSceneTransitionAnimation; the private constructor stops
 * instances.
 */
package transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

/**
 * Builds the options that animate shared views from one screen into the next.
 */
public final class SceneTransitions {
    private SceneTransitions() {
    }

    @SafeVarargs
    public static ActivityOptions make(Activity activity, Pair<View, String>... sharedElements) {
        // Each Pair ties a view to a transition name that a view on the next screen must share;
        // pass the result's toBundle() to startActivity.
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
    }
}
