/*
 * Static helpers for views that hold no state: bounds of one view relative to another,
 * window-insets setup, finding an overlay parent, hiding the keyboard, the RTL check, tint-mode
 * codes and dp conversion. doOnApplyWindowInsets ties the other types together: it takes a
 * RelativePadding snapshot when it registers, and a CallbackGroup of kind 3 holds that snapshot
 * and the OnApplyWindowInsetsListener for every later insets pass. getContentViewOverlay builds on
 * getContentView, so both pick the same parent.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.i1_2;
import androidx.core.view.u0_2;
import androidx.core.view.w0_2;
import androidx.core.view.y2_2;

import callbacks.CallbackGroup;

/** Utility class for common {@link View} manipulation. */
public abstract class ViewUtils {

  /**
   * Returns the descendant's bounds relative to the ancestor, computed from both views' positions
   * on screen.
   */
  public static Rect getRelativeBounds(View ancestor, View descendant) {
    // The result is the descendant's screen position minus the ancestor's, sized to the
    // descendant. Example: descendant at (150, 300), ancestor at (100, 200), size 40x20 gives
    // Rect(50, 100, 90, 120).
    int[] descendantLocation = new int[2];
    // Both positions are read in screen coordinates, so any scrolling or nesting between the two
    // views cancels out in the subtraction.
    descendant.getLocationOnScreen(descendantLocation);
    int descendantLeft = descendantLocation[0];
    int descendantTop = descendantLocation[1];
    int[] ancestorLocation = new int[2];
    ancestor.getLocationOnScreen(ancestorLocation);

    // A descendant above or left of the ancestor gives a negative left or top; nothing clamps it.
    int left = descendantLeft - ancestorLocation[0];
    int top = descendantTop - ancestorLocation[1];
    int right = left + descendant.getWidth();
    int bottom = top + descendant.getHeight();
    return new Rect(left, top, right, bottom);
  }

  /**
   * Records the view's initial relative padding and sets an insets listener built from it and the
   * given listener.
   */
  public static void doOnApplyWindowInsets(
      View view,
      OnApplyWindowInsetsListener baseInsetsListener) {
    // Create a snapshot of the view's padding state.
    int paddingStart = view.getPaddingStart();
    // Only the values are copied, so padding changed after this call does not reach the snapshot.
    int paddingTop = view.getPaddingTop();
    int paddingEnd = view.getPaddingEnd();
    int paddingBottom = view.getPaddingBottom();
    // Start and end are recorded instead of left and right, so the snapshot follows layout
    // direction. The values are read once, here.
    RelativePadding initialPadding = new RelativePadding();
    initialPadding.start = paddingStart;
    initialPadding.top = paddingTop;
    initialPadding.end = paddingEnd;
    initialPadding.bottom = paddingBottom;

    // Attach the passed listener.
    w0_2.u(view, new CallbackGroup(3, baseInsetsListener, initialPadding));

    // Request insets immediately if already attached, otherwise add an attach state listener.
    if (view.isAttachedToWindow()) {
      u0_2.c(view);
    } else {
      view.addOnAttachStateChangeListener(new j0_2());
    }
  }

  /** Returns a suitable parent for a view's overlay. */
  public static ViewGroup getContentView(View view) {
    // A null view yields null instead of throwing.
    if (view == null) {
      return null;
    }
    // getRootView returns the view itself when it has no parent, so a detached view searches only
    // its own subtree.
    View rootView = view.getRootView();
    // The search starts at the root, so it finds the content frame of the window the view is in,
    // not a frame near the view.
    ViewGroup contentView = rootView.findViewById(android.R.id.content);
    if (contentView != null) {
      // A found content frame is preferred over the root even when the root is a ViewGroup.
      return contentView;
    } else if (rootView != view && rootView instanceof ViewGroup) {
      // Fall back to the root view when it is a ViewGroup.
      return (ViewGroup) rootView;
    } else {
      // Reached when the view is its own root or the root is not a ViewGroup; e then returns null
      // too.
      return null;
    }
  }

  /**
   * Wraps the most suitable parent of the given view in a new {@code q7.d_2}, or returns null if
   * there is none.
   */
  public static q7.d_2 getContentViewOverlay(View view) {
    ViewGroup parent = getContentView(view);
    // Without a parent no overlay is built, so callers have to handle a null result.
    return parent == null ? null : new q7.d_2(parent);
  }

  /**
   * A utility method for manually hiding keyboard from a given {@link View}.
   *
   * @param view The view currently having focus (e.g. that opened the keyboard).
   * @param useInsets whether to first try hiding it through the controller returned for the view
   */
  public static void hideKeyboard(View view, boolean useInsets) {
    // When useInsets is false or no controller is available, hiding falls back to the input method
    // manager.
    if (useInsets) {
      y2_2 windowInsetsController = i1_2.j(view);
      // A null controller falls through to the input method manager path below.
      if (windowInsetsController != null) {
        windowInsetsController.a.c();
        return;
      }
    }
    InputMethodManager inputMethodManager =
            com.bumptech.glide.c_2.q(view.getContext(), InputMethodManager.class);
    // If the service is unavailable, nothing is hidden and no error is raised.
    if (inputMethodManager != null) {
      // getWindowToken is null when the view is not attached to a window, so the view should be
      // attached when this is called.
      inputMethodManager.hideSoftInputFromWindow(
              view.getWindowToken(), /* flags= */ 0);
    }
  }

  /** Returns whether or not the provided view has RTL layout direction. */
  public static boolean isLayoutRtl(View view) {
    // getLayoutDirection gives the resolved direction, so an inherited RTL direction counts as
    // RTL.
    return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  /**
   * Returns a {@link PorterDuff.Mode} for the given {@code mode}. The {@code defaultMode} will be
   * returned if no match is found.
   */
  public static PorterDuff.Mode parseTintMode(int mode, PorterDuff.Mode defaultMode) {
    // Codes not listed, such as 0, return defaultMode, which may itself be null.
    switch (mode) {
      // Unlisted codes fall through to defaultMode; 5 returns SRC_IN, and 6 returns defaultMode.
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;
      default:
        return defaultMode;
    }
  }

  /** Converts dp to pixel. */
  public static float dpToPx(Context context, int dp) {
    // The result is not rounded. Example: density 2.0 and 16 dp give 32.0 px; density 1.5 and 3 dp
    // give 4.5.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  /**
   * The padding argument is the snapshot taken when the listener was registered.
   */
  public interface OnApplyWindowInsetsListener {

    /** Handles the insets for the view; {@code initialPadding} holds the view's relative padding. */
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
  }

  /** Padding by start and end rather than left and right. */
  public static class RelativePadding {
    /**
     * start is the left padding in a left-to-right layout and the right padding in a right-to-left
     * one; end is the opposite side.
     */
    public int start;
    public int top;
    public int end;
    public int bottom;
  }
}
