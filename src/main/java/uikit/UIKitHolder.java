/*
 * One shared instance holding a single mutable a_2 field, which stays null until a caller sets it.
 */
package uikit;

import top.zibin.luban.io.a_2;

/**
 * The UI kit's shared state. chooseChatHolder carries, in its slot b, the callback that the next
 * choice on the choose-chat screen goes to.
 */
public final class UIKitHolder {
    public static final UIKitHolder instance = new UIKitHolder();

    public a_2 chooseChatHolder;
}
