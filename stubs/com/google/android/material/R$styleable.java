// Stand-in for Material's R.styleable: the MaterialCalendarItem attributes the app's resources declare.
package com.google.android.material;

/**
 * Only the MaterialCalendarItem styleable is here, and its values come from the app's own R.
 * Material's R.styleable holds every styleable in the library.
 */
public final class R$styleable {
    public static final int[] MaterialCalendarItem = com.chat.base.R.styleable.MaterialCalendarItem;
    public static final int MaterialCalendarItem_android_insetLeft = com.chat.base.R.styleable.MaterialCalendarItem_android_insetLeft;
    public static final int MaterialCalendarItem_android_insetTop = com.chat.base.R.styleable.MaterialCalendarItem_android_insetTop;
    public static final int MaterialCalendarItem_android_insetRight = com.chat.base.R.styleable.MaterialCalendarItem_android_insetRight;
    public static final int MaterialCalendarItem_android_insetBottom = com.chat.base.R.styleable.MaterialCalendarItem_android_insetBottom;
    public static final int MaterialCalendarItem_itemFillColor = com.chat.base.R.styleable.MaterialCalendarItem_itemFillColor;
    public static final int MaterialCalendarItem_itemTextColor = com.chat.base.R.styleable.MaterialCalendarItem_itemTextColor;
    public static final int MaterialCalendarItem_itemStrokeColor = com.chat.base.R.styleable.MaterialCalendarItem_itemStrokeColor;
    public static final int MaterialCalendarItem_itemStrokeWidth = com.chat.base.R.styleable.MaterialCalendarItem_itemStrokeWidth;
    public static final int MaterialCalendarItem_itemShapeAppearance = com.chat.base.R.styleable.MaterialCalendarItem_itemShapeAppearance;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = com.chat.base.R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay;

    private R$styleable() {
    }
}
