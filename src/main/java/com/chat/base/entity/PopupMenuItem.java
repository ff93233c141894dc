/*
 * A menu entry with text, an icon resource and an optional action. The two-argument constructor
 * leaves iClick null, so callers must check it before running it.
 */
package com.chat.base.entity;

/**
 * One entry of a popup menu: its text and icon.
 */
public class PopupMenuItem {
    public String text;
    public int iconResourceID;
    /** What choosing the entry does. */
    public IClick iClick;

    public PopupMenuItem(String text, int iconResourceID) {
        this.text = text;
        this.iconResourceID = iconResourceID;
    }

    public PopupMenuItem(String text, int iconResourceID, IClick iClick) {
        this(text, iconResourceID);
        this.iClick = iClick;
    }

    /** The action of a menu entry. */
    public interface IClick {
        void onClick();
    }
}
