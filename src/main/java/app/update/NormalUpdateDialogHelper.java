package app.update;

import app.util.DialogSettings;

/**
 * An optional update: the dialog closes once the download starts.
 */
public class NormalUpdateDialogHelper extends DialogSettings {
}
