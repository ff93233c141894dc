package work;

import app.chat.ui.PendingUpdate;

/**
 * The UI side of a work item, applied on the main thread.
 */
public interface WorkResult extends PendingUpdate {
}
