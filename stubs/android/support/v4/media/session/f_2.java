// Stand-in for a shrunk string helper: appends the value and the suffix and gives the text.
package android.support.v4.media.session;

public final class f_2 {
    private f_2() {
    }

    public static String B(String first, String middle, String last) {
        return first + middle + last;
    }

    /** The prefix followed by the value's text. */
    public static String y(Object value, String prefix) {
        return prefix + value;
    }

    public static String F(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String O(String value, String suffix) {
        return value + suffix;
    }
}
