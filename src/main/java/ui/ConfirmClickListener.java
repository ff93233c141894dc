package ui;

import u4.LoginMenuListener;

/**
 * A confirmed action. It is the login menu's listener under another name: the login screens run
 * it once the user has logged in.
 */
public interface ConfirmClickListener extends LoginMenuListener {
}
