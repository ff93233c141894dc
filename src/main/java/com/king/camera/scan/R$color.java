/*
 * Integer resource IDs for the scanner's navigation bar and status bar colors.
 */
package com.king.camera.scan;

public final class R$color {
    /**
     * navigation bar的颜色
     */
    public static final int camera_scan_navigation_bar_color = 0x7f060039;
    /**
     * status bar的颜色
     */
    public static final int camera_scan_status_bar_color = 0x7f06003a;
    /**
     * No instances; the class holds constants only.
     */
    private R$color() {}
}
