/*
 * Only the FrameLayout context constructor; it adds no children, fields or behaviour of its own.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.widget.FrameLayout;

/** A cell of a bottom sheet; hidden until its image is ready. */
public class BottomSheet$BottomSheetCell extends FrameLayout {
    public BottomSheet$BottomSheetCell(Context context) {
        super(context);
    }
}
