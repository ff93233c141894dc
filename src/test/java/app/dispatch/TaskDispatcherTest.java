/*
 * Exercises TaskDispatcher, which the tests build from an int kind plus differently typed
 * arguments and then use as a release hook, a completer for CallbackToFutureAdapter, a click
 * listener and a permission callback. Kind 0 with a d_2 view wrapper releases a stream observer,
 * and kind 1 ties a completer to an upstream future. Kinds 3 and 5 forward click values to a
 * handler, and kind 0 with an activity and a message reacts to a permission result.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.camera.core.impl.v_2;
import androidx.camera.core.impl.utils.executor.l_2;
import androidx.camera.view.PreviewView;
import androidx.camera.view.a_2;
import androidx.camera.view.d_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.k_2;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import items.ChooseItem;
import widgets.PermissionResultCallback;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * f returns the given observable and n returns an Info whose single method yields 0, which is
     * all release needs from the camera.
     */
    private static v_2 camera(v_2.Observable observable) {
        return new v_2() {
            public Observable f() {
                return observable;
            }

            public Info n() {
                return () -> 0;
            }
        };
    }

    @Test
    public void releaseClearsOnlyItsOwnObserverAndCancelsItsFuture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewView view = new PreviewView(activity);
        a_2 observer = new a_2();
        CompletableFuture<Object> pending = new CompletableFuture<>();
        observer.e = pending;
        view.g.set(observer);
        v_2.Observable observable = new v_2.Observable();
        observable.b(observer);

        // One release must clear the view's reference, set the observer's f to IDLE, cancel and
        // null its pending future, and remove it from the observable.
        new TaskDispatcher(new d_2(view), 0, observer, camera(observable)).release();

        assertNull(view.g.get());
        assertEquals(PreviewView.StreamState.IDLE, observer.f);
        assertTrue(pending.isCancelled());
        assertNull(observer.e);
        assertTrue(observable.observers.isEmpty());

        // A newer observer in the reference stays and is told nothing.
        a_2 newer = new a_2();
        view.g.set(newer);
        a_2 old = new a_2();
        // Here the released observer is not the one held by view.g, so the reference keeps newer
        // and old.f stays null.
        new TaskDispatcher(new d_2(view), 0, old, camera(new v_2.Observable())).release();
        assertEquals(newer, view.g.get());
        assertNull(old.f);
    }

    @Test
    public void completerKind1PassesTheSurfaceResultAndCancelsUpstream() throws Exception {
        k_2 upstream = new k_2();
        TaskDispatcher resolver = new TaskDispatcher(upstream, 1, new l_2(), null);
        k_2 future = CallbackToFutureAdapter.getFuture(resolver);
        upstream.set("surfaces");
        // The looper is idled before get so that any hand-off posted to the main thread has run;
        // "surfaces" then arrives unchanged.
        ShadowLooper.idleMainLooper();
        assertEquals("surfaces", future.get());

        k_2 upstream2 = new k_2();
        k_2 future2 = CallbackToFutureAdapter.getFuture(new TaskDispatcher(upstream2, 1, new l_2(), null));
        // Cancelling the downstream future is expected to cancel upstream2 once the looper has
        // run.
        future2.cancel(true);
        ShadowLooper.idleMainLooper();
        assertTrue(upstream2.isCancelled());
    }

    @Test
    public void clickKindsReachTheHandler() {
        android.view.View view = new android.view.View(Robolectric.buildActivity(Activity.class).get());
        ArrayList<String> got = new ArrayList<>();
        ChooseItem item = new ChooseItem();
        item.handler = (value, extra) -> got.add(value + "|" + extra);
        // Kind 3 takes the item and reads its handler, while kind 5 takes the handler itself; a
        // null handler with kind 5 is ignored. Only two entries arrive, joined as value|extra, and
        // an empty extra prints as "u2|".
        new TaskDispatcher(item, 3, "u1", "g1").onClick(view);
        new TaskDispatcher(item.handler, 5, "u2", "").onClick(view);
        new TaskDispatcher(null, 5, "u3", "").onClick(view);
        assertEquals("[u1|g1, u2|]", got.toString());
    }

    @Test
    public void permissionResultShowsTheSettingsDialogOnlyWhenRefused() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<Boolean> results = new ArrayList<>();
        PermissionResultCallback callback = results::add;
        // A granted result shows no dialog, and a refused one shows the settings dialog; both
        // results still reach the callback in order.
        new TaskDispatcher(activity, 0, "need camera", callback).accept(true);
        assertNull(ShadowDialog.getLatestDialog());
        new TaskDispatcher(activity, 0, "need camera", callback).accept(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("[true, false]", results.toString());
    }
}
