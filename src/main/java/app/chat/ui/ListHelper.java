package app.chat.ui;

/**
 * The list checks under the name some callers use.
 */
public final class ListHelper extends ListUtils {
}
