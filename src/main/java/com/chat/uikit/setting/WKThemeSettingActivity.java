/*
 * Keeps the dark-theme flag in AppPreferences. The switch starts from the stored value, false when
 * none is stored. Its changes go through a DispatchCallback of kind 0 to onThemeSwitchChanged,
 * which stores the new value and recreates the screen.
 */
package com.chat.uikit.setting;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppPreferences;
import com.chat.base.ui.components.SwitchView;

import androidx.viewbinding.ViewBinding;
import upload.DispatchCallback;

/**
 * The dark-theme switch; the choice is saved as "wk_dark_theme".
 */
public class WKThemeSettingActivity extends WKBaseActivity {
    public SwitchView darkSwitch;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        darkSwitch = new SwitchView(this);
        root.addView(darkSwitch);
        return () -> root;
    }

    @Override
    public void initListener() {
        // The stored value is applied before the listener is attached, so setting the starting
        // state does not itself save and recreate.
        darkSwitch.setChecked(AppPreferences.getInstance().getBoolean("wk_dark_theme", false));
        darkSwitch.setOnCheckedChangeListener(new DispatchCallback(this, 0));
    }

    public static void onThemeSwitchChanged(WKThemeSettingActivity activity, boolean dark) {
        AppPreferences.getInstance().putBoolean("wk_dark_theme", dark);
        // recreate() rebuilds the activity, so the saved value is read again when the screen is
        // created anew.
        activity.recreate();
    }
}
