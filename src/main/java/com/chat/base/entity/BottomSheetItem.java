/*
 * Carries only a nested action interface whose method takes no arguments.
 */
package com.chat.base.entity;

/** An entry of a bottom sheet menu. */
public class BottomSheetItem {
    /** The action of a bottom sheet entry. */
    public interface IBottomSheetClick {
        void onClick();
    }
}
