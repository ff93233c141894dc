package keyboard;

/**
 * Shows the soft keyboard for a field (TaskRunnable kind 15 does it once the field can take focus).
 */
public final class KeyboardController {
}
