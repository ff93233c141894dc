package components;

/** The switch listener (setting.SwitchChangeListener) under the components name. */
public interface SwitchChangeListener extends setting.SwitchChangeListener {
}
