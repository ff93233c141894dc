package listener;

import android.view.View;

/**
 * A view's click handler.
 */
public interface ViewListener extends View.OnClickListener {
}
