package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.t2_2;

/**
 * The padding argument is the snapshot taken when the listener was registered.
 */
public interface k0_2 {

  /** Handles the insets for the view; {@code initialPadding} holds the view's relative padding. */
  t2_2 p(View view, t2_2 insets, l0_2 initialPadding);
}
