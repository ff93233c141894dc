/*
 * Plain mutable holder; both fields stay null until the dialog's helper sets them.
 */
package app.util;

import android.widget.ProgressBar;

/**
 * The state a dialog's helper keeps: how to close the dialog and, for update dialogs, the download
 * progress bar.
 */
public class DialogSettings {
    public Runnable dismissRunnable;
    public ProgressBar progressBar;
}
