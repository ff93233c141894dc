// Stand-in for androidx.core's TypefaceResult: the typeface a, or the failure code b (0 when found).
package y0;

import android.graphics.Typeface;

public final class e {
    public final Typeface a;
    public final int b;

    public e(Typeface typeface, int resultCode) {
        this.a = typeface;
        this.b = resultCode;
    }
}
