/*
 * Holds one listener in a final field that is set once, when the menu is constructed.
 */
package u4;

/**
 * An action a module registers under "login_menus"; the login screens run its listener after a
 * successful login.
 */
public final class LoginMenu {
    public final LoginMenuListener listener;

    public LoginMenu(LoginMenuListener listener) {
        this.listener = listener;
    }
}
