/*
 * Integer view IDs for the flashlight control and camera preview.
 */
package com.king.camera.scan;

public final class R$id {
    /**
     * 闪光灯控件
     */
    public static final int ivFlashlight = 0x7f0a0289;
    /**
     * 预览控件
     */
    public static final int previewView = 0x7f0a03d9;
    /**
     * No instances.
     */
    private R$id() {}
}
