package app.util;

import b2.ViewBinding;

/**
 * A view binding that hands out its root view.
 */
public interface BindingRoot extends ViewBinding {
}
