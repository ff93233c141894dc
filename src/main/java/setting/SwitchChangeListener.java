/*
 * Callback naming the flipped switch and its new checked state.
 */
package setting;

import com.chat.base.ui.components.SwitchView;

/**
 * A switch was flipped.
 */
public interface SwitchChangeListener {
    void onSwitchChanged(SwitchView switchView, boolean checked);
}
