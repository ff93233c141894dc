package app.util;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding that hands out its root view.
 */
public interface BindingRoot extends ViewBinding {
}
