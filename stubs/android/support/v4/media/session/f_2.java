// Stand-in for a shrunk string helper: appends the value and the suffix and gives the text.
package android.support.v4.media.session;

public final class f_2 {
    private f_2() {
    }

    public static String F(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
