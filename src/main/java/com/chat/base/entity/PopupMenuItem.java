package com.chat.base.entity;

/**
 * One entry of a popup menu: its text and icon.
 */
public class PopupMenuItem {
    public String text;
    public int iconResourceID;

    public PopupMenuItem(String text, int iconResourceID) {
        this.text = text;
        this.iconResourceID = iconResourceID;
    }

    /** The action of a menu entry. */
    public interface IClick {
        void onClick();
    }
}
