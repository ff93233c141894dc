/*
 * Groups the measurements of one button state behind a single interface, with no default values.
 */
package fab;

import android.view.ViewGroup;

/**
 * The size a floating button takes in one of its states: width b(), height, start padding g(),
 * end padding o() and the layout params m().
 */
public interface SizeProvider {
    int b();

    int getHeight();

    int g();

    int o();

    ViewGroup.LayoutParams m();
}
