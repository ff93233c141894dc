/*
 * Checks view helpers under Robolectric: bounds of a descendant relative to an ancestor,
 * content-view lookup, the padding handed to a window-insets listener, how a navigation rail pads
 * itself from system bar insets, and animation helpers. PlacedView pins each view's screen
 * position, so bounds can be worked out without a real window.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.navigation.d_2;
import com.google.android.material.navigationrail.NavigationRailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A view placed on screen at a given point. */
    private static final class PlacedView extends FrameLayout {
        /**
         * Screen coordinates this view reports, fixed at construction.
         */
        final int x;
        final int y;

        PlacedView(Context context, int x, int y) {
            super(context);
            this.x = x;
            this.y = y;
        }

        /**
         * The helpers read positions through getLocationOnScreen, so this override makes screen
         * coordinates exactly the constructor values whatever the layout says.
         */
        @Override
        public void getLocationOnScreen(int[] outLocation) {
            outLocation[0] = x;
            outLocation[1] = y;
        }
    }

    @Test
    public void relativeBoundsAndOverlayParent() {
        FrameLayout root = new FrameLayout(context);
        PlacedView ancestor = new PlacedView(context, 100, 200);
        PlacedView descendant = new PlacedView(context, 150, 300);
        root.addView(ancestor);
        ancestor.addView(descendant);
        descendant.layout(0, 0, 40, 20);
        // Worked numbers: the descendant sits at (150,300) and the ancestor at (100,200), giving
        // an offset of (50,100). Adding the 40x20 size from layout gives a right edge of 90 and a
        // bottom edge of 120.
        assertEquals(new Rect(50, 100, 90, 120), ViewUtils.getRelativeBounds(ancestor, descendant));
        // No content view: the root stands in, and a view that is its own root has no parent.
        assertSame(root, ViewUtils.getContentView(descendant));
        assertNull(ViewUtils.getContentViewOverlay(root));
    }

    @Test
    public void insetsListenerGetsAFreshCopyOfTheFirstPadding() {
        View view = new View(context);
        view.setPaddingRelative(10, 20, 30, 40);
        List<Integer> seenStarts = new ArrayList<>();
        // The listener reads the start padding it is given, bumps it by 5 and applies it, so the
        // test can see whether that change carries over into the next call.
        ViewUtils.doOnApplyWindowInsets(view, (v, insets, padding) -> {
            seenStarts.add(padding.start);
            padding.start += 5;
            v.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
            return insets;
        });
        view.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        view.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        // Both calls see a start of 10, so each call gets the first padding again rather than the
        // value left by the previous call. The view ends at 15, not 20, for the same reason.
        // Bottom stays 40 because it is passed back unchanged.
        assertEquals(List.of(10, 10), seenStarts);
        assertEquals(15, view.getPaddingStart());
        assertEquals(40, view.getPaddingBottom());
    }

    @Test
    public void railPadsOnlyTheEdgesItsFlagsAllow() {
        NavigationRailView rail = new NavigationRailView(context);
        rail.i = true;
        rail.j = false;
        rail.k = true;
        // The system bars report 8 left, 24 top, 6 right and 30 bottom. The expected padding keeps
        // 8 at the start and 24 at the top and leaves the end and bottom at 0.
        rail.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.of(8, 24, 6, 30)).build());
        assertEquals(List.of(8, 24, 0, 0), List.of(rail.getPaddingStart(), rail.getPaddingTop(), rail.getPaddingEnd(), rail.getPaddingBottom()));
    }

    @Test
    public void crossFadeSetsBothAlphasAndIndicatorScaleInterpolates() {
        ActionMenuView out = new ActionMenuView(context);
        ActionMenuView in = new ActionMenuView(context);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A linear interpolator keeps the animated fraction equal to the current fraction, so
        // setting 0.25 gives exactly 0.25 at the update.
        animator.setInterpolator(new LinearInterpolator());
        g_2 fade = new g_2(out, in);
        animator.setCurrentFraction(0.25f);
        fade.onAnimationUpdate(animator);
        assertEquals(0.5f, out.getAlpha(), 1e-4f);
        assertEquals(0f, in.getAlpha(), 1e-4f);
        animator.setCurrentFraction(0.75f);
        // With null in the first position, only the incoming view's alpha is checked, at a
        // fraction of 0.75.
        new g_2(null, in).onAnimationUpdate(animator);
        assertEquals(0.5f, in.getAlpha(), 1e-4f);

        assertEquals(0.7f, new d_2(0).f(0.5f, 9f), 1e-4f);
    }
}
