package app.update;

import app.util.DialogSettings;

/**
 * A forced update: the dialog stays until the new version is installed.
 */
public class ForceUpdateDialogHelper extends DialogSettings {
}
