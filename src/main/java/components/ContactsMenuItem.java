/*
 * Icon menu row extended with a key so contacts list headers can be told apart; view building and
 * tap handling come from IconMenuItem.
 */
package components;

import events.FileSelectCallback;

/**
 * A header row of the contacts list under a key, with an icon and a label; a tap invokes the
 * action with the tapped view's context.
 */
public class ContactsMenuItem extends IconMenuItem {
    public final String key;

    public ContactsMenuItem(String key, int icon, String text, FileSelectCallback action) {
        super(icon, text, action);
        this.key = key;
    }
}
