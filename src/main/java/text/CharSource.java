/*
 * Wraps a CharSequence fixed at construction and forwards charAt to it unchanged.
 */
package text;

// Characters read by index from a text.
public class CharSource {
    public final CharSequence text;

    public CharSource(CharSequence text) {
        this.text = text;
    }

    public char charAt(int index) {
        return text.charAt(index);
    }
}
