/*
 * One method that takes and returns Object, so callers cast the result.
 */
package com.chat.base.views;

/**
 * Gives the menu item to show for an entry.
 */
public interface MenuItemProvider {
    Object provideItem(Object obj);
}
