package click;

import android.view.View;

/**
 * A click on a link-like view.
 */
public interface LinkClickListener extends View.OnClickListener {
}
