/*
 * Overrides f to delegate with fixed bounds 0.4 and 1.0, ignoring its second argument.
 */
package com.google.android.material.navigation;

public final class d_2 extends w4.f_2 {
  @Override
  public final float f(float value, float unusedValue) {
    return qa.a_2.a(0.4F, 1.0F, value);
  }

  public d_2(int type) {
    super(type);
  }
}
